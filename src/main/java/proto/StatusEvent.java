package proto;

/** A status the server reports; app.connection.EmitterConsumer kind 0 hands it to its waiter. */
public final class StatusEvent {
}
