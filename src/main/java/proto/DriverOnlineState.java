package proto;

import protocol.Message;

/**
 * The driver's online state, message 50: the app sends it to go online or offline, and the backend
 * answers (and tells at session start) the state it keeps; only drivers online get offers.
 */
public final class DriverOnlineState extends Message {
    public boolean online;

    @Override
    public int getId() {
        return 50;
    }
}
