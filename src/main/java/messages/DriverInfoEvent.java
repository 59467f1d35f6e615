package messages;

import protocol.Message;

/** Message 144: the driver's info and its extras. */
public final class DriverInfoEvent extends Message {
    public DriverInfo driverInfo;
    public Object extras;

    @Override
    public int getId() {
        return 144;
    }
}
