package messages;

import protocol.Message;

/** Message 129: whether the server lets the driver in, and the value to open the connection with. */
public final class DriverFlagEvent extends Message {
    public boolean active;
    public String value;

    @Override
    public int getId() {
        return 129;
    }
}
