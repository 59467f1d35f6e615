package messages;

import protocol.Message;

/**
 * A named request to the server (message 40), of a type, with a text payload; the server answers with a
 * messages.RequestReply (41) of the same seq, which the connection numbers as it sends (ConnectionManager.requestReply).
 */
public final class RequestBuilder extends Message {
    public final String name;
    public RequestType type;
    public String payload;
    public long seq;

    public RequestBuilder(String name) {
        this.name = name;
    }

    @Override
    public int getId() {
        return 40;
    }
}
