package app.screen.factory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A screen to open (ScreenContext.launch): nothing happens until start, which opens it and returns
 * what closes the wait for it (owners keep it with their subscriptions).
 */
public final class ScreenLaunch {
    public final Single opening;

    public ScreenLaunch(Single opening) {
        this.opening = opening;
    }

    /** The same as start (the name DriverEventHandler uses). */
    public Disposable show() {
        return start();
    }

    /** The same as start (the name ModePresenter and TopUpPresenter use). */
    public Disposable subscribeAndForget() {
        return start();
    }

    /** Opens the screen; the observer completes once it has closed (the settings' floating button row). */
    public void subscribe(io.reactivex.rxjava3.core.CompletableObserver observer) {
        opening.ignoreElement().subscribe(observer);
    }

    public Disposable start() {
        return opening.subscribe(screen -> { }, error -> app.logging.Logger.forClass(ScreenLaunch.class).report((Throwable) error));
    }
}
