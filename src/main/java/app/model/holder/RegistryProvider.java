/*
 * Serves tariffs from a TariffStore as a Registry. The constructor keeps the store fed, observeAll
 * gives a snapshot followed by live changes, and getAll and get read the store's map directly.
 */
package app.model.holder;

import model.Tariff;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import java.util.LinkedHashMap;



import cache.TariffStore;
import contract.Registry;
import data.DataRepository;
import app.dispatch5.DispatchAdapter;
import interactor.TariffInteractor;
import orders.OrdersRepository;
import projection.Projector;
import update.StoreUpdater;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class RegistryProvider implements Registry {
    public final TariffStore store;

    /**
     * The tariff store is fed by two merged streams: projected data updates (the profile's tariffs,
     * as they are), and orders emissions mapped by DispatchAdapter kind 10 to an empty
     * list. StoreUpdater kind 18 receives both, so every orders emission hands it an empty list.
     */
    public RegistryProvider(TariffInteractor interactor, TariffStore store, OrdersRepository ordersRepository) {
        CompositeDisposable subscriptions = new CompositeDisposable();
        this.store = store;
        DataRepository data = interactor.store.data;
        Projector projector = new Projector(data, 4);
        BehaviorSubject updates = data.updates;
        // distinctUntilChanged compares by equals, so a data update that projects to the same
        // tariffs as the last one is dropped.
        Observable projected = RxJavaPlugins.onAssembly(new ObservableMap(updates, projector)).distinctUntilChanged(Functions.identity());
        io.reactivex.rxjava3.functions.Function filter = Functions.identity();
        // The identity mapping passes each value through unchanged.
        Observable filtered = RxJavaPlugins.onAssembly(new ObservableMap(projected, filter));
        Subject orders = ordersRepository.observe();
        DispatchAdapter clear = new DispatchAdapter(10);
        Observable merged = Observable.merge(filtered, RxJavaPlugins.onAssembly(new ObservableMap(orders, clear)));
        StoreUpdater updater = new StoreUpdater(store, 18);
        Consumer onError = Functions.ON_ERROR_MISSING;
        // An error from either merged stream ends this one subscription and goes to
        // RxJavaPlugins.onError, stopping both feeds.
        LambdaObserver subscription = new LambdaObserver(updater, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        merged.subscribe(subscription);
        subscriptions.addAll(subscription);
    }

    @Override
    public final Observable observeAll() {
        TariffStore store = this.store;
        // A snapshot of the tariffs in insertion order, taken under their lock.
        Collection collection;
        synchronized (store.tariffs) {
            // Copying into a new list keeps the emitted snapshot fixed while the map changes
            // later.
            collection = new java.util.ArrayList(((LinkedHashMap) store.tariffs).values());
        }
        // The snapshot is taken when observeAll runs, and store.changes is a PublishSubject, so
        // changes between that call and subscription are not replayed.
        return ((PublishSubject) store.changes).startWithItem(collection);
    }

    @Override
    public final Collection getAll() {
        // Returns the map's live values view, not a copy, so it reflects later updates.
        return ((LinkedHashMap) store.tariffs).values();
    }

    @Override
    public final Tariff get(String s) {
        // Returns null when no tariff is stored under the key.
        return (Tariff) ((LinkedHashMap) store.tariffs).get(s);
    }
}
