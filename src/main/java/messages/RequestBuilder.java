package messages;

import protocol.Message;

/** A named request to the server, of a type, with a text payload. */
public final class RequestBuilder extends Message {
    public final String name;
    public RequestType type;
    public String payload;

    public RequestBuilder(String name) {
        this.name = name;
    }

    @Override
    public int getId() {
        return 400;
    }
}
