/*
 * Bundles the driver home's location tracking into one value: the route tracker, three recorders
 * and the recording repository, all fixed at construction.
 */
package tracking;

import recording.RecordingRepository;

/** The location tracking of the driver home: tracker, recorders and where recordings are kept. */
public final class TrackingState {
    public final LocationTracker locationTracker;
    /**
     * All three recorders share a type, so only the constructor's argument order tells them apart.
     * Callers must pass route, then speed, then event.
     */
    public final Recorder routeRecorder;
    public final Recorder speedRecorder;
    public final Recorder eventRecorder;
    public final RecordingRepository repository;

    public TrackingState(LocationTracker locationTracker, Recorder routeRecorder, Recorder speedRecorder,
                         Recorder eventRecorder, RecordingRepository repository) {
        this.locationTracker = locationTracker;
        this.routeRecorder = routeRecorder;
        this.speedRecorder = speedRecorder;
        this.eventRecorder = eventRecorder;
        this.repository = repository;
    }
}
