package app.model.holder;

import pricing.Tariff;

import V4.E_2;

import java.util.Collection;
import java.util.LinkedHashMap;

import lg.G_2;

import w2.B_2;

import cache.TariffStore;
import contract.Registry;
import data.DataRepository;
import app.dispatch5.DispatchAdapter;
import interactor.TariffInteractor;
import orders.OrdersRepository;
import projection.Projector;
import update.StoreUpdater;

public final class RegistryProvider implements Registry {
    public final TariffStore store;

    /**
     * The tariff store is fed by two merged streams: projected data updates filtered by
     * DispatchAdapter kind 24, and orders emissions mapped by DispatchAdapter kind 10 to an empty
     * list. StoreUpdater kind 18 receives both, so every orders emission hands it an empty list.
     */
    public RegistryProvider(TariffInteractor interactor, TariffStore store, OrdersRepository ordersRepository) {
        Zf.b_2 subscriptions = new Zf.b_2(0);
        this.store = store;
        DataRepository data = interactor.store.data;
        Projector projector = new Projector(data, 4);
        yg.b_2 updates = data.updates;
        Yf.l_2 projected = B_2.m(new G_2(updates, projector, 3)).j(dg.e_2.a);
        DispatchAdapter filter = new DispatchAdapter(24);
        Yf.l_2 filtered = B_2.m(new G_2(projected, filter, 3));
        yg.o_2 orders = ordersRepository.observe();
        DispatchAdapter clear = new DispatchAdapter(10);
        Yf.l_2 merged = Yf.l_2.t(filtered, B_2.m(new G_2(orders, clear, 3)));
        StoreUpdater updater = new StoreUpdater(store, 18);
        E_2 onError = dg.e_2.f;
        gg.i_2 subscription = new gg.i_2(updater, onError);
        merged.f(subscription);
        subscriptions.b(subscription);
    }

    @Override
    public final Yf.l_2 observeAll() {
        TariffStore store = this.store;
        // values() is a live view of tariffs in insertion order, not a snapshot.
        Collection collection = ((LinkedHashMap) store.tariffs).values();
        return ((yg.h_2) store.changes).x(collection);
    }

    @Override
    public final Collection getAll() {
        // Live view in insertion order. Later store changes show through it.
        return ((LinkedHashMap) store.tariffs).values();
    }

    @Override
    public final Tariff get(String s) {
        // Returns null when no tariff is stored under s.
        return (Tariff) ((LinkedHashMap) store.tariffs).get(s);
    }
}
