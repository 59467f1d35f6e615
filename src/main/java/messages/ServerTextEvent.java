package messages;

import protocol.Message;

/** Message 128: a text from the server. */
public final class ServerTextEvent extends Message {
    public Object text;

    @Override
    public int getId() {
        return 128;
    }
}
