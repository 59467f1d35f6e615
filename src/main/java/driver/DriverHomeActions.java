package driver;

import io.reactivex.rxjava3.core.Completable;

/**
 * What the driver home screen can do with its session and its location tracking when the driver
 * goes off line or the session ends (app.bridge.Dispatcher plays it for a home.DriverHome).
 */
public interface DriverHomeActions {
    /** Ends the driver's session. */
    void finishPending();

    /** Stops the location tracker and clears the route, speed and event recorders. */
    void resetTracking();

    /** Writes what the recording repository holds to its store. */
    Completable getRecorder();

    /** Stops route recording, then flushes the repository and then the store; runs once, cached. */
    Completable combineStreams();

    /** Ends the session when no other job waits, else only stops and clears tracking. */
    void finishOrReset();
}
