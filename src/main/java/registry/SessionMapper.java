package registry;

import io.reactivex.rxjava3.functions.Function;

import model.StoredMessage;

import protocol.Message;

/** Maps the reply of an order request; the kind says which request it answers. */
public final class SessionMapper implements Function<Object, Object> {
    public final SessionRunner runner;
    public final int kind;

    public SessionMapper(SessionRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Message reply = (Message) value;
        switch (kind) {
            case 0:
            case 2: {
                // Info (0) and details (2) come back as the order's stored fields.
                if (!(reply instanceof StoredMessage)) {
                    throw new IllegalStateException("Unexpected reply to an order " + (kind == 0 ? "info" : "details") + " request: " + reply);
                }
                runner.logger.debug("Order " + (kind == 0 ? "info" : "details") + " received: " + reply);
                return ((StoredMessage) reply).fields;
            }
            default:
                throw new IllegalStateException("No reply mapping of kind " + kind);
        }
    }
}
