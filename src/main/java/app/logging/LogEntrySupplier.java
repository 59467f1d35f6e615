package app.logging;

/** Builds a log entry only when the message is really written. */
public interface LogEntrySupplier {
    LogEntry get();
}
