package app.data;

import app.bundle.BundleSource;
import app.model.source.AddressSource;
import app.remote.RemoteClient;
import app.remote.RemoteSource;
import app.scheduling.Scheduler;

import data.DataRepository;

import interactor.BookingInteractor;
import interactor.CardInteractor;
import interactor.StatusInteractor;
import interactor.VehiclesInteractor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import orders.OrdersRepository;

import store.BookingStore;

import storage.KeyValueStore;

/**
 * The app's data sources, one of each, read by key (app.keys.KeyProvider): the root component reads
 * keys 0 to 5, a child component keys 18 to 29. The server's data (data), what is built on it
 * (bookings and their statuses, the remote source), the orders, the interactors the app's state
 * holders listen to, the client calls go through, and the preferences file the stores keep.
 */
public final class SyncStore implements BundleSource {
    public final KeyValueStore prefs;
    public final DataRepository data = new DataRepository();
    public final OrdersRepository orders = new OrdersRepository();
    public final RemoteSource remoteSource = new RemoteSource(data);
    public final RemoteClient remoteClient = new RemoteClient(new OkHttpClient(), Schedulers.io(), Scheduler.mainThread());
    public final CardInteractor cards = new CardInteractor();
    public final VehiclesInteractor vehicles = new VehiclesInteractor();
    public final BookingInteractor bookings = new BookingInteractor(new BookingStore(data));
    public final StatusInteractor statuses = new StatusInteractor(bookings);
    public final AddressSource addresses = new AddressSource();

    public SyncStore(KeyValueStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public Object get(int key) {
        switch (key) {
            case 0:
                return remoteSource;
            case 1:
            case 24:
                return orders;
            case 2:
            case 3:
            case 22:
            case 25:
            case 27:
                return prefs;
            case 4:
            case 21:
                return remoteClient;
            case 5:
            case 29:
                return data;
            case 18:
                return cards;
            case 19:
                return bookings;
            case 20:
                return vehicles;
            case 23:
                return statuses;
            case 26:
                return this;
            case 28:
                return addresses;
            default:
                throw new IllegalArgumentException("No data source under key " + key);
        }
    }
}
