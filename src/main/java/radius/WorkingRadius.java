package radius;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The working radius: how far (metres) from the driver orders are offered. It moves in steps
 * between min and max (the backend's limits; all 0 until they are known); recalculate() works out
 * whether it can still grow or shrink, refresh() tells the increasing / decreasing streams (the
 * screen's buttons follow them).
 */
public final class WorkingRadius {
    public long distance;
    public long min;
    public long max;
    public long step;
    public boolean canIncrease;
    public boolean canDecrease;
    /** The radius after each change made here (increase, decrease). */
    public final BehaviorSubject<Long> values = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> increasing = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> decreasing = BehaviorSubject.create();

    public void recalculate() {
        distance = Math.max(min, Math.min(max, distance));
        canIncrease = distance < max;
        canDecrease = distance > min;
    }

    /** Tells the streams asked for. */
    public void refresh(boolean increase, boolean decrease) {
        if (increase) {
            increasing.onNext(canIncrease);
        }
        if (decrease) {
            decreasing.onNext(canDecrease);
        }
    }

    public void increase() {
        if (canIncrease) {
            values.onNext(Math.min(max, distance + step));
        }
    }

    public void decrease() {
        if (canDecrease) {
            values.onNext(Math.max(min, distance - step));
        }
    }
}
