package app.registry;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashSet;

/**
 * The subscriptions of one owner: the unsubscribers of those still running, and the disposables
 * of those that ended, kept together so that disposing the owner's registry disposes them all.
 */
public final class DisposableRegistry {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final HashSet unsubscribers = new HashSet();
}
