package app.codec;

import app.data.CatalogStore;
import app.data.DataConsumer;
import app.data.DraftStore;
import app.data.FilterStore;
import app.data.JobStore;
import app.data.SyncStore;
import app.inject.InstanceProvider;
import app.logging.Logger;
import app.modules.ServiceModule;
import app.remote.RemoteClient;
import app.remote.RemoteSource;
import app.runtime.CachedProvider;
import app.storage.Storage;
import app.timing.EventTimer;
import app.transfer.TransferManager;
import app.wiring.Binding;

import bratetix.BrateTixModel;

import data.DataRepository;

import io.reactivex.rxjava3.core.Scheduler;

import orders.OrdersRepository;

import storage.KeyValueStore;

/**
 * Builds one object, chosen by kind, from the value its source provides (a data source read by
 * key, or a parent's binding); a new object per get(). eventTimer is set by whoever times the
 * codec's work (app.factory.SwitchingProvider kind 1).
 */
public class UrlCodec implements Binding, CachedProvider {
    public final InstanceProvider source;
    /** The module kind 14 asks; null for the other kinds. */
    public final ServiceModule module;
    public final int kind;
    public EventTimer eventTimer;

    public UrlCodec(InstanceProvider source, int kind) {
        this(null, source, kind);
    }

    public UrlCodec(ServiceModule module, InstanceProvider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    /** For a codec that builds nothing from a source (DefaultUrlCodec); it answers get() itself. */
    protected UrlCodec() {
        this(null, null, -1);
    }

    @Override
    public Object get() {
        Object value = source.get();
        switch (kind) {
            case 0:
                // The same object, bound under a second binding.
                return util.Checks.checkNotNull(value);
            case 1:
                return new BrateTixModel((Scheduler) value);
            case 2:
            case 10:
                return new DataConsumer((OrdersRepository) value);
            case 3:
                return new DraftStore((KeyValueStore) value);
            case 4:
                return new CatalogStore((KeyValueStore) value);
            case 5:
            case 13:
                return new RemoteSource((DataRepository) value);
            case 8:
                return new TransferManager((RemoteClient) value, Logger.forClass(TransferManager.class));
            case 9:
                return new FilterStore(((KeyValueStore) value).preferences);
            case 11:
                return new Storage((KeyValueStore) value);
            case 12:
                return new JobStore((KeyValueStore) value);
            case 14:
                return module.dataSources((SyncStore) value);
            default:
                throw new IllegalStateException("No codec of kind " + kind);
        }
    }
}
