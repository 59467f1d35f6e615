package session;

/**
 * The data of the driver's session as it is handed along a stream; app.numberformat.ValueExtractor
 * kind 1 only checks that a value is one.
 */
public interface SessionData {
}
