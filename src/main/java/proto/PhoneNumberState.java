package proto;

/** The state of the driver's phone number the server reports; app.connection.EmitterConsumer hands it to its waiter. */
public final class PhoneNumberState {
}
