package session;

import java.util.concurrent.atomic.AtomicReference;

import api.SessionApi;

import app.logging.Logger;

import envelopes.Payload;

import io.reactivex.rxjava3.core.Completable;

import ordering.EnvelopeComparator;

import pairs.MutablePair;

import proto.ProfileUpdate;

import protocol.Message;

import subjects.EventRelay;

import transport.Connection;

/**
 * The driver's session on one connection. Outgoing: the payload waiting for the next flush.
 * Incoming: the cursor keeps how to order an envelope's messages (first, null for arrival order)
 * and the id of the last message processed (second, null before the first), and received hands
 * on each message in turn.
 */
public final class Session implements SessionApi {
    public final Logger logger = Logger.forClass(Session.class);
    public final Connection connection;
    public final AtomicReference<Payload> payload = new AtomicReference<>();
    public final MutablePair<EnvelopeComparator, Long> cursor;
    public final EventRelay<Message> received = new EventRelay<>();

    public Session(Connection connection, EnvelopeComparator order) {
        this.connection = connection;
        this.cursor = new MutablePair<>(order, null);
    }

    /** Sends the waiting payload, if any; it is taken, so a second flush sends nothing. */
    public Completable flush() {
        return Completable.defer(() -> {
            Payload waiting = payload.getAndSet(null);
            if (waiting == null) {
                return Completable.complete();
            }
            return connection.send(waiting);
        });
    }

    @Override
    public Completable sendUpdate(ProfileUpdate update) {
        return connection.send(update);
    }
}
