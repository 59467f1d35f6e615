package tracking;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The driver's positions during the session (DriverSessionPresenter.positionTracker): each
 * position reported through update() is kept as the latest and sent to the subscribers of
 * positions (the taximeter reads them).
 */
public final class PositionTracker {
    public final BehaviorSubject<Object> positions = BehaviorSubject.create();

    public void update(Object position) {
        positions.onNext(position);
    }
}
