package app.publish;

/**
 * A publisher that closes once: app.dispatch4.TaskRunner2 kind 24 closes its resource and drops it,
 * so a second close fails with "Publisher has been already closed.".
 */
public final class CloseablePublisher {
    public Closeable closeable;

    public CloseablePublisher(Closeable closeable) {
        this.closeable = closeable;
    }

    /** What the publisher releases when closed. */
    public interface Closeable {
        void close();
    }
}
