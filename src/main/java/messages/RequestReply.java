package messages;

import protocol.Message;

/** Message 41, the server's answer to the request (messages.RequestBuilder) of the same seq: its result as JSON text, or its error. */
public final class RequestReply extends Message {
    public long seq;
    public boolean ok;
    public String result;
    public String error;

    @Override
    public int getId() {
        return 41;
    }
}
