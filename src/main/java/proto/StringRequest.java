package proto;

import protocol.Message;

/** The login request: message 1, carrying the driver's credential string. */
public final class StringRequest extends Message {
    public String value;

    @Override
    public int getId() {
        return 1;
    }
}
