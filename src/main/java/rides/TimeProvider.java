package rides;

/**
 * The module that provides the time since boot (EventSupplier kind 0), which RestoreDetector
 * compares with the server clock.
 */
public final class TimeProvider {
}
