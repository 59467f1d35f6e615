package app.modules;

import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.view.LayoutInflater;

import app.core2.CoreContext;
import app.data.DraftStore;
import app.data.JobStore;
import app.data.SyncStore;
import app.data.ViewStore;
import app.factory.ComponentProvider;
import app.factory.TaskQueue;
import app.logging.Logger;
import app.metrics.MetricsSink;
import app.os.MainHandler;
import app.perf.PerfConfig;
import app.protocol.ProtocolRegistry;
import app.queue.QueueConfig;
import app.remote.RemoteClient;
import app.scheduling.Scheduler;
import app.screen.factory.ScreenContext;
import app.session.Session;
import app.storage.Storage;
import app.time.TimeSource;
import app.tracking.EventTracker;
import app.transfer.TransferManager;
import app.wiring.Bindings;

import context.ContextHost;

import data.DataRepository;

import interactor.BookingInteractor;
import interactor.CardInteractor;
import interactor.VehiclesInteractor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;

import okhttp3.OkHttpClient;

import store.BookingStore;

import storage.KeyValueStore;

/**
 * The root module: builds the app scope's objects from the app's Session (app.di2.ModuleProvider
 * asks it by index; the comment of each method gives the index). The stores each keep their own
 * preferences file in the app's context.
 */
public final class AppModule implements app.module.AppModule {

    /** The side menu's own entries (app.orders2.MainMenuScreen), made on first use and then kept. */
    public final app.wiring.Binding menuRepositoryProvider = app.wiring.Bindings.cached(repo.MenuRepository::new);

    /** 0: a scheduler that runs on the main thread. */
    public io.reactivex.rxjava3.core.Scheduler mainThread(Session session) {
        return Scheduler.mainThread();
    }

    /** 1: the Session itself. */
    public Session session(Session session) {
        return session;
    }

    /** 2: where the app's analytics go. */
    public AnalyticsTracker analytics(Session session) {
        return AnalyticsProvider.get();
    }

    /** 3: the app's preferences. */
    public KeyValueStore preferences(Session session) {
        return preferences(session, "driver_app");
    }

    /** 4: the host of the screens: the app's navigator. */
    public ContextHost navigatorHost(Session session) {
        return session.navigator;
    }

    /** 5: a handler on the main thread. */
    public MainHandler mainHandler(Session session) {
        return new MainHandler();
    }

    /** 6: the views' inflater in the app's context. */
    public ViewStore viewStore(Session session) {
        return new ViewStore(LayoutInflater.from(session.primaryValue.context));
    }

    /** 7: the driver's card states. */
    public CardInteractor cards(Session session) {
        return new CardInteractor();
    }

    /** 8: the driver's vehicles. */
    public VehiclesInteractor vehicles(Session session) {
        return new VehiclesInteractor();
    }

    /** 9: the drafts store. */
    public DraftStore draftStore(Session session) {
        return new DraftStore(preferences(session, "driver_drafts"));
    }

    /** 10: the HTTP client. */
    public OkHttpClient httpClient(Session session) {
        return new OkHttpClient();
    }

    /** 11: the bookings, over the data the server sends. */
    public BookingInteractor bookings(Session session) {
        return new BookingInteractor(new BookingStore(new DataRepository()));
    }

    /** 12: the screens' context: the navigator as host and as navigator, and the app context. */
    public ScreenContext screenContext(Session session) {
        return new ScreenContext(session.navigator, session.primaryValue, session.navigator);
    }

    /** 13: the io scheduler. */
    public io.reactivex.rxjava3.core.Scheduler io(Session session) {
        return Schedulers.io();
    }

    /** 14: the app's schedulers. */
    public Scheduler scheduler(Session session) {
        return new Scheduler(Scheduler.mainThread(), Schedulers.io());
    }

    /** 15: the performance settings. */
    public PerfConfig perfConfig(Session session) {
        return PerfConfig.getInstance();
    }

    /** 16: the jobs store. */
    public JobStore jobStore(Session session) {
        return new JobStore(preferences(session, "driver_jobs"));
    }

    /** 17: the filters' preferences file (app.args.ArgProvider kinds 1 and 3 make the filter store of it). */
    public KeyValueStore filterPreferences(Session session) {
        return preferences(session, "driver_filters");
    }

    /** 18: the app's storage. */
    public Storage storage(Session session) {
        return new Storage(preferences(session, "driver_storage"));
    }

    /** 19: the event tracker over the app's analytics. */
    public EventTracker eventTracker(Session session) {
        return new EventTracker(AnalyticsProvider.get());
    }

    /** 20: the metrics sink. */
    public MetricsSink metricsSink(Session session) {
        return new MetricsSink(Logger.forClass(MetricsSink.class));
    }

    /** 21: the data sources' preferences file (app.args.ArgProvider kind 4 makes the SyncStore of it). */
    public KeyValueStore syncPreferences(Session session) {
        return preferences(session, "driver_sync");
    }

    /** 22: the registries' shared context, with the app's set of tracking pixels. */
    public CoreContext coreContext(Session session) {
        return new CoreContext(Bindings.cached(HashSet::new));
    }

    /** 23: the clock events are timed with. */
    public TimeSource timeSource(Session session) {
        return new TimeSource();
    }

    /** 24: the protocol's registry (message types and converters). */
    public ProtocolRegistry protocolRegistry(Session session) {
        return (ProtocolRegistry) new ComponentProvider(18).get();
    }

    /** 25: the queue of work units. */
    public TaskQueue taskQueue(Session session) {
        return new TaskQueue(new QueueConfig());
    }

    /** 26: the app's log. */
    public Logger logger(Session session) {
        return Logger.shared;
    }

    /** The data sources, keeping their preferences in the given file (app.args.ArgProvider kind 4). */
    public SyncStore syncStore(KeyValueStore preferences) {
        return new SyncStore(preferences);
    }

    /**
     * The transfers' manager (app.di2.QueryProvider): calls go through the HTTP client on io, and
     * their results come back on the app's main-thread scheduler.
     */
    public TransferManager transferManager(io.reactivex.rxjava3.core.Scheduler io, OkHttpClient http, Logger log, Scheduler scheduler) {
        return new TransferManager(new RemoteClient(http, io, scheduler.main), log);
    }

    private static KeyValueStore preferences(Session session, String name) {
        return new KeyValueStore(session.primaryValue.context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
