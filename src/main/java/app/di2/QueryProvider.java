package app.di2;

import util.Checks;
import app.data.SyncStore;
import app.dispatch4.ProviderFactory;
import app.inject.InstanceProvider;
import app.keys.KeyProvider;
import app.logging.Logger;
import app.modules.AppModule;
import app.node.ParamProvider;
import app.node.SimpleProvider;
import app.args.ArgProvider;
import app.scheduling.Scheduler;
import app.wiring.Binding;

import okhttp3.OkHttpClient;

/**
 * Builds from four providers, by the constructor it was made with: the root's transfer manager
 * (through the module), a child's data sources (the store read by key, once the registries' hub,
 * the loader and the store's codec it serves are built), or a child's event tracker (the parent's,
 * once the time source and context it runs in are there).
 */
final class QueryProvider implements Binding {
    private static final int TRANSFERS = 0;
    private static final int SOURCES = 1;
    private static final int TRACKER = 2;

    private final AppModule module;
    private final InstanceProvider first;
    private final InstanceProvider second;
    private final InstanceProvider third;
    private final InstanceProvider fourth;
    private final int kind;

    QueryProvider(AppModule module, InstanceProvider io, InstanceProvider http, InstanceProvider log, InstanceProvider scheduler) {
        this(module, io, http, log, scheduler, TRANSFERS);
    }

    QueryProvider(ProviderFactory hubs, KeyProvider store, SimpleProvider loader, InstanceProvider codec) {
        this(null, store, hubs, loader, codec, SOURCES);
    }

    QueryProvider(SimpleProvider time, ParamProvider context, ArgProvider tracker, ArgProvider tracker2) {
        this(null, tracker, time, context, tracker2, TRACKER);
    }

    private QueryProvider(AppModule module, InstanceProvider first, InstanceProvider second, InstanceProvider third,
            InstanceProvider fourth, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == TRANSFERS) {
            return module.transferManager((io.reactivex.rxjava3.core.Scheduler) first.get(), (OkHttpClient) second.get(),
                    (Logger) third.get(), (Scheduler) fourth.get());
        }
        Object result = Checks.checkNotNull(first.get());
        Checks.checkNotNull(second.get());
        Checks.checkNotNull(third.get());
        Checks.checkNotNull(fourth.get());
        return kind == SOURCES ? (SyncStore) result : result;
    }
}
