package model;

import protocol.Message;

/** The session mode the server reports. */
public final class DemoEvent extends Message {
    public SessionMode mode;

    @Override
    public int getId() {
        return 404;
    }
}
