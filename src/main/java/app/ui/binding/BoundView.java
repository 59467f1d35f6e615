package app.ui.binding;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

/**
 * A screen's view as its presenter sees it: the events the user's actions produce, and the commands
 * the presenter sends back, applied one at a time.
 */
public interface BoundView {

    /** The view's events; the screen subscribes while the view is attached and disposes on detach. */
    Observable<BaseEvent> bind();

    /** Applies one command of the presenter to the view (an event-shaped value: type and payload). */
    void reduce(BaseEvent command);
}
