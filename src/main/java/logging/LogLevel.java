package logging;

/** Level a message is logged at, from the most detailed to the most severe. */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    ERROR
}
