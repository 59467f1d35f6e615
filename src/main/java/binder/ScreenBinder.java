package binder;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-up screen's view in a host: the events its widgets send (topupevents.TopUpEvent) and the
 * commands the presenter applied, in order, for the showing activity to draw.
 */
public final class ScreenBinder implements BoundView {
    public final ViewHost host;
    public final PublishSubject<BaseEvent> events = PublishSubject.create();
    public final List<BaseEvent> applied = new ArrayList<>();

    public ScreenBinder(ViewHost host) {
        this.host = host;
    }

    @Override
    public Observable<BaseEvent> bind() {
        return events;
    }

    @Override
    public void reduce(BaseEvent command) {
        applied.add(command);
    }
}
