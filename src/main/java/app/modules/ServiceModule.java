package app.modules;

import app.bundle.BundleSource;
import app.data.SyncStore;
import app.factory.TaskQueue;
import app.queue.QueueConfig;

/**
 * A child component's module: the child serves the parent's data sources (bound here as the
 * BundleSource its providers read by key) and keeps its own queue of work units.
 */
public final class ServiceModule {

    /** app.codec.UrlCodec kind 14: the parent's data sources, as the child's. */
    public BundleSource dataSources(SyncStore parentSources) {
        return parentSources;
    }

    /** app.args.ArgProvider kind 18: the data sources, as the SyncStore they are. */
    public SyncStore syncStore(BundleSource sources) {
        return (SyncStore) sources;
    }

    /** app.args.ArgProvider kind 17: the data sources the child's providers read by key. */
    public BundleSource arguments(SyncStore store) {
        return store;
    }

    /** app.node.ChainProvider kind 0: the child's queue of work units. */
    public TaskQueue workUnits(BundleSource sources) {
        return new TaskQueue(new QueueConfig());
    }
}
