package presenter;

import protocol.Message;

/** One message waiting in the session's send queue. */
public final class SendStep {
    public final Message message;

    public SendStep(Message message) {
        this.message = message;
    }
}
