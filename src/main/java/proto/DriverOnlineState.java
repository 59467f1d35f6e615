package proto;

import protocol.Message;

/**
 * The driver's online state, message 50: the app sends it to go online or offline, and the backend
 * answers (and tells at session start) the state it keeps; only drivers online get offers.
 */
public final class DriverOnlineState extends Message {
    public boolean online;
    /** Why the backend kept the driver offline (NOT_ENOUGH_CREDIT ...), or null. */
    public model.ReplyError error;

    @Override
    public int getId() {
        return 50;
    }
}
