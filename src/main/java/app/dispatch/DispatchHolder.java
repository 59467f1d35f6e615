package app.dispatch;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Holds the subscriptions of a dispatch screen, released together (ActionConsumer kind 20 adds one). */
public class DispatchHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();
}
