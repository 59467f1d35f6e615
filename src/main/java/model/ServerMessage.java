package model;

import protocol.Message;

/** Message 918: a notice from the server to show to the driver. */
public final class ServerMessage extends Message {
    public String id;
    public String title;
    public String text;

    @Override
    public int getId() {
        return 918;
    }
}
