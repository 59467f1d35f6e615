package com.lanviren.taxi.driver;

import android.app.Application;

import app.connection.AuthStorage;
import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.core.PreferenceMigrator;
import app.di2.AppComponent;
import app.dispatch3.DriverSessionPresenter;
import app.logging.Logger;
import app.modules.AppModule;
import app.modules.ConfigModule;
import app.network.EndpointRegistry;
import app.screen.ScreenComponents;
import app.screen.ScreenCoordinator;
import app.session.ConnectivityListener;
import app.session.NetworkMonitor;
import app.session.ProfileSaver;
import app.session.Session;
import app.session.SessionConnector;
import app.session.AppState;
import app.session.SessionComponent;
import app.session.SessionContext;
import app.session.SessionImpl;
import app.session.SessionListeners;
import app.session.SessionSupplier;
import app.sync.SyncController;
import app.os.MainHandler;
import app.state.DriverState;
import app.state.SupportContact;

import app.callbacks2.OfferRepository;
import app.wiring.CrashKeyReporter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;

import core.AppContext;

import driver.bubble.AppUsageTracker;
import driver.bubble.BubbleManager;
import driver.bubble.BubbleFeature;
import driver.bubble.LauncherNavigator;
import driver.bubble.PendingOfferManager;
import driver.bubble.RecaptchaHandle;

import drivernav.DriverNavigator;
import io.reactivex.rxjava3.core.Completable;
import java.util.Optional;
import model.Amount;
import model.ContactEvent;
import schedulers.SchedulerProvider;

import settings.SettingsStore;

import transport.BackendTransport;

/**
 * The Application the manifest names: the process-wide context that the app's parts are built
 * from (app.driver.context.DriverAppHolder, driver.bubble, app.launcher.LaunchHandler).
 */
public class DriverApp extends Application {
    private static DriverApp instance;
    /** Opens the app's screens; follows the activities from onCreate on (see DriverNavigator). */
    public final DriverNavigator navigator = new DriverNavigator();
    /** The app context the screens share; it holds the graph (holder.component). */
    public AppContext appContext;
    /** The app's dependency graph, built in onCreate from the app's run (Session). */
    public AppComponent component;
    /** The driver's session (one per process): its connection and the presenter the screens share. */
    public SessionImpl session;
    /** Carries the session's messages to and from the backend once its connection is opened. */
    public BackendTransport transport;
    /** The signed-in session's listeners (bubble, app usage, instant offers, bringing the app forward, order statistics). */
    public SessionListeners listeners;
    /** The backend addresses the connection may use (app.urls.UrlManager). */
    public app.urls.UrlManager urls;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(navigator);
        navigator.followSystemEvents(this);
        appContext = new AppContext(this);
        component = new AppComponent(new ConfigModule(), new AppModule(), new Session(appContext, navigator));
        appContext.holder.component = component;
        SettingsStore.of(appContext).component = component;
        component.setTransferApi(new api.TransferClient());
        component.paymentApi = new api.BackendPaymentApi();
        // The session's presenter runs on the main thread, injects from the graph and keeps its
        // values in the graph's preferences; its connection opens at the backend setting's address.
        DriverSessionPresenter presenter = new DriverSessionPresenter(SchedulerProvider.DEFAULT);
        presenter.tariffOptions = component;
        presenter.clock = component.getDisplayManager();
        // The server's time (message 963) sets the clock's offset and is a sync result; a clock more
        // than three minutes off opens the time-sync page.
        presenter.timingInfoEvents.subscribe(info -> {
            presenter.clock.sync(((model.TimingInfo) info).serverTime);
            presenter.timeSyncResults.emit(Boolean.TRUE);
        });
        presenter.clock.offsetChanges.subscribe(changed -> app.orders2.TimeSyncPresenter.openWhenOff(component));
        presenter.localStore = new PreferenceMigrator(component.keyValueStore().storage);
        // The orders the driver runs, kept on the device (the order hub over the orders' context): a status update loads its order there.
        clients.ClientContainer clients = new clients.ClientContainer(new clients.ClientContainer.Database(
                (app.dispatch4.ChannelHub) new app.dispatch4.ProviderFactory(() -> presenter.orderContext, 1).get()));
        presenter.clientSupplier = () -> clients;
        presenter.channel = new ConnectionManager(new AuthStorage(presenter.localStore));
        // The balance the session last learned (message 265) is the one the jobs screen shows.
        presenter.currentAmountEvents.subscribe(amount -> component.setBalance((Amount) ((Optional<?>) amount).orElse(null)));
        // Support's contacts the session learns (message 409) are the ones the settings' "Get in touch" offers.
        presenter.contactEvents.subscribe(contact -> DriverState.current().contactInfo =
                new SupportContact(((ContactEvent) contact).supportPhone, ((ContactEvent) contact).email));
        // The driver's profile and the app's config the session learns (144, 405) are the ones the edit screens open with (the profile page's too).
        presenter.profileListeners.add((Runnable) () -> {
            appContext.data = ProfileSaver.profileOf((model.DriverState) presenter.driverInfo);
            DriverState.current().setUserProfile(appContext.data);
            appContext.config = ProfileSaver.configOf((model.DriverProfile) presenter.driverProfile);
            SettingsStore.of(appContext).state = presenter.driverInfo;
            DriverState.current().setSettings(new app.settings.DriverSettings(((model.DriverProfile) presenter.driverProfile).subscriptionsEnabled));
        });
        // The offers the session receives go to the graph's offer registry and the pre-orders' offers from the start.
        component.preordersRepositoryProvider.get();
        // The backend's address comes from the URL pool: the endpoint registry (the backend setting and
        // the endpoints an earlier run stored), the last connected one saved.
        app.prefs.PreferenceStore prefs = component.keyValueStore().storage;
        app.urls.UrlManager.restore(new app.endpoints.EndpointStorage(prefs.preferences.shared));
        urls = new app.urls.UrlManager(EndpointRegistry.getInstance(), prefs, presenter.clock, component.getMainScheduler(), 1);
        // The session's geocoder: the backend's while the driver's profile grants it (ProfileTask, on each profile), else the device's.
        session = new SessionImpl(presenter.channel, presenter,
                new SessionConnector(presenter.channel, urls::nextAddress), new NetworkMonitor(this), new app.core.RouteHandler(new app.platform.GeocodingSource(new app.geocoding.AddressSource(new app.core.RouteHandler(presenter), new app.platform.GeocodingSource(this)))));
        presenter.profileListeners.add(new app.session.ProfileTask(session, 1));
        transport = new BackendTransport(session.connectionManager, presenter);
        transport.urls = urls;
        // The device's date, time, zone and network changes act on the session (RootDetector): a
        // network that comes back reconnects through the session's connect step (the URL pool) and signs in again.
        presenter.sessionController = new sessions.SessionController(presenter.clock);
        sessions.SessionHolder holder = new sessions.SessionHolder(this, presenter.sessionController, presenter.channel,
                () -> {
                    ((Completable) new SessionSupplier(session, 0).get()).subscribe(() -> { }, error -> presenter.logger.warn("Not connected", error));
                    session.resume();
                });
        navigator.systemChanges = change -> new app.security.root.RootDetector(holder, 0).onSystemConfigChanged(change);
        transport.reconnector = holder.connection.reconnector;
        // The session's pages open through the app's navigator (ActionConsumer kind 8).
        storage.KeyValueStore store = component.keyValueStore();
        presenter.coordinator = new ScreenCoordinator(Logger.forClass(ScreenCoordinator.class), new ScreenComponents(navigator, store));
        // The session's errors (onSessionError's tag) show in the message bar of the page in front.
        presenter.messageView = (text, longDuration) -> {
            if (navigator.activity instanceof com.lanviren.taxi.android.presentation.BaseActivity) {
                ((com.lanviren.taxi.android.presentation.BaseActivity) navigator.activity).messageView.show(text, longDuration);
            }
        };
        // The emulator and root checks run at start and keep their results in the same preferences;
        // a failed check is logged (MultiTypeCallback 5: emulator, 4: root).
        for (int mode = 0; mode < 2; mode++) {
            ((io.reactivex.rxjava3.core.Maybe<?>) new security.devicecheck.RootAndEmulatorCheck(this, store, mode).get())
                    .subscribe(result -> { }, new app.inappmessaging.MultiTypeCallback(mode == 0 ? 5 : 4));
        }
        // An accepted login (SignedIn) connects the session, at the page its state names; a closed connection ends it.
        // The device's location fixes go to the session (onLocationChanged), which sends them while connected.
        // They pass the location filter first, which the session's item list holds.
        presenter.locationSource = new location.DeviceLocationSource(this);
        presenter.itemListPresenter.dataSource = ((location.DeviceLocationSource) presenter.locationSource).filter;
        // The signed-in session's listeners: the bubble and its setting (off while overlays are not allowed), the app-usage keys, the instant-offer answers and
        // bringing the app forward, the order statistics; the navigator tells them whether the app is in the foreground.
        SessionComponent sessionComponent = new SessionComponent(() -> (OfferRepository) component.offerRepositoryProvider.get(),
                () -> new CrashKeyReporter(FirebaseCrashlytics.getInstance()));
        sessionComponent.driverComponent = component;
        listeners = new SessionListeners(new SessionContext(sessionComponent, null, Logger.forClass(SessionContext.class), new AppState()),
                new BubbleManager(this), new BubbleFeature(this), new AppUsageTracker(this), new PendingOfferManager(), new LauncherNavigator(this), new RecaptchaHandle(this));
        // The navigator tells the session whether the app has pages on screen (ConnectivityListener): the
        // session's sync resumes, the listeners hear of it, and while there is no network a retry every
        // three minutes opens the connection again once it is back. Once a driver has signed in, the sync (SyncController)
        // opens a connection that ended meanwhile and signs in again as soon as the app comes or goes with a network.
        session.connectivityCallbacks.add(listeners);
        MainHandler mainHandler = new MainHandler();
        SyncController sync = new SyncController(mainHandler, () -> {
            ((Completable) new SessionSupplier(session, 0).get()).subscribe(() -> { }, error -> presenter.logger.warn("Not synced", error));
            session.resume();
        });
        navigator.callback = new ConnectivityListener(session, presenter, sync, mainHandler);
        // While the driver is online the app keeps running in the foreground, with its notification.
        presenter.driverStates().subscribe(driverState -> {
            android.content.Intent service = new android.content.Intent(this, ForegroundNotificationService.class);
            if (driverState == domain.DriverState.OFFLINE) {
                stopService(service);
            } else if (android.os.Build.VERSION.SDK_INT >= 26) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        });
        presenter.channel.states.subscribe(state -> {
            presenter.viewState = presenter.channel.viewState;
            presenter.changeState(state == ConnectionState.SignedIn ? 2 : presenter.channel.isActive() ? 1 : 0);
            listeners.onSessionState(state == ConnectionState.SignedIn);
            if (state == ConnectionState.SignedIn) {
                sync.enabled = true;
                presenter.locationSource.setCallbacks(presenter);
            } else if (state == ConnectionState.LogoutAccount) {
                // The session ends with the logout, and its sync with it: nothing signs in again until the next sign-in.
                sync.enabled = false;
            }
        });
        // The app connects by itself, at the backend setting's address (SessionSupplier kind 0).
        ((Completable) new SessionSupplier(session, 0).get()).subscribe(() -> { }, error -> presenter.logger.warn("Not connected", error));
    }
}
