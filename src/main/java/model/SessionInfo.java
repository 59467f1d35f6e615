package model;

import protocol.Message;

/** Message 135: the server has sent everything the session starts with, so the session is ready. */
public final class SessionInfo extends Message {

    @Override
    public int getId() {
        return 135;
    }
}
