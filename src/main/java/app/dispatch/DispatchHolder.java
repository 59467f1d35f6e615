package app.dispatch;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Holds the subscriptions of a dispatch screen, released together (ActionConsumer kind 20 adds one),
 * and the session update the screen waits for: the first update of awaitedType that carries a value
 * (app.dispatch5.DispatchAdapter kinds 0 to 2) is kept in result and emitted on results.
 */
public class DispatchHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The kind of session update waited for; null waits for any update. */
    public Class<?> awaitedType;

    /** The value the awaited update carried; null until it came. */
    public Object result;

    /** Emits result once it came; a late observer still gets it. */
    public final BehaviorSubject<Object> results = BehaviorSubject.create();
}
