package handling;

import app.util.KeyedValue;

import envelopes.EnvelopeHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import proto.Envelope;

import protocol.Message;

import session.Session;

/**
 * Hands each numbered message of an envelope (KeyedValue of number and message) to the session;
 * after the last message of a complete envelope the session has caught up with the server.
 */
public final class MessageDispatch implements Function<Object, CompletableSource> {
    public final EnvelopeHandler handler;
    public final boolean isComplete;
    public final Session session;

    public MessageDispatch(EnvelopeHandler handler, boolean isComplete, Session session) {
        this.handler = handler;
        this.isComplete = isComplete;
        this.session = session;
    }

    @Override
    public CompletableSource apply(Object value) {
        KeyedValue<Long, Message> numbered = (KeyedValue<Long, Message>) value;
        return Completable.fromAction(() -> {
            session.received.emit(numbered.value);
            Envelope envelope = (Envelope) handler.envelope;
            long lastId = envelope.firstId + envelope.messages.size() - 1L;
            if (isComplete && numbered.key == lastId) {
                session.logger.debug("All queued messages are dispatched, last id=" + lastId);
            }
        });
    }
}
