package app.subscriptions;

import app.reactive.Unsubscriber;
import app.registry.DisposableRegistry;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One subscription of an owner's registry: the disposable that ends it and the unsubscriber the
 * registry keeps while it runs (app.dispatch4.TaskRunner2 kind 16 ends it).
 */
public final class SubscriptionEntry {
    public final DisposableRegistry registry;
    public final Disposable disposable;
    public final Unsubscriber unsubscriber;

    public SubscriptionEntry(DisposableRegistry registry, Disposable disposable, Unsubscriber unsubscriber) {
        this.registry = registry;
        this.disposable = disposable;
        this.unsubscriber = unsubscriber;
    }
}
