package messages;

import protocol.Message;

/** Message 99: the backend refused the message of id replyTo, with its code and a message. */
public final class ErrorReply extends Message {
    public int replyTo;
    public String code;
    public String message;

    @Override
    public int getId() {
        return 99;
    }
}
