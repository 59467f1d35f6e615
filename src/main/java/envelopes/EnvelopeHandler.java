package envelopes;

/** An envelope as it came in, with the connection it came on. */
public final class EnvelopeHandler {
    /** The proto.Envelope. */
    public final Object envelope;
    /** The transport.Connection. */
    public final Object connection;

    public EnvelopeHandler(Object envelope, Object connection) {
        this.envelope = envelope;
        this.connection = connection;
    }
}
