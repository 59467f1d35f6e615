package app.orders2;

import core.AppContext;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import screen.Screen;
import signals.Signal;

/**
 * The messages screen. refreshRequested marks the list stale; refresh() then asks for a reload (one
 * Signal on reloads()) and clears the mark, so a refresh without the mark does nothing.
 */
public class MessagesPresenter extends Screen {
    public boolean refreshRequested;
    private final PublishSubject<Signal> reloads = PublishSubject.create();

    public MessagesPresenter(AppContext appContext) {
        super(appContext);
    }

    public void refresh() {
        if (refreshRequested && !destroyed) {
            refreshRequested = false;
            reloads.onNext(Signal.INSTANCE);
        }
    }

    public Observable<Signal> reloads() {
        return reloads;
    }
}
