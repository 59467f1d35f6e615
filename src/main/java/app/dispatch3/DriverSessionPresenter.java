/*
 * Holds the driver's session state on the device and fans incoming server messages out to relays
 * and caches that other parts subscribe to. handleMessage dispatches by message id and falls back
 * to handleLegacyMessage; a message that neither consumes becomes a failing Completable.
 * applyDriverProfile combines the profile (405), the driver info (144) and the selected tariffs
 * (408) once all three are present, and it may send a widened tariff list back. Requests for
 * addresses, transactions and orders, offer answers and order status changes go out through the
 * base class, with replies awaited on orderEvents and offerInteractor. onStateChanged and
 * onSessionReset mark or clear per-session state between connections.
 */
package app.dispatch3;

import driver.bubble.ChannelTracker;
import cache.CacheBuffer;
import comparison.TimestampComparator;
import model.CellInfo;
import model.ConnectionState;
import model.ContactEvent;
import model.CounterEvent;
import model.DemoEvent;
import model.DriverProfile;
import model.DriverState;
import model.DriverVehicle;
import model.FareEvent;
import model.FeatureFlag;
import model.GeoEvent;
import domain.OrderStatus;
import model.OrderStatusEvent;
import model.ServerMessage;
import model.SessionMode;
import model.StoredMessage;
import model.Tariff;
import model.TariffListEvent;
import model.TimingInfo;
import api.TimingEntry;
import model.TransactionsEvent;
import model.VehicleType;
import model.Amount;
import messages.DriverFlagEvent;
import messages.DriverInfo;
import messages.DriverInfoEvent;
import messages.EventPackMessage;
import app.model.Location;
import app.model.LocationResolver;
import messages.LocationUpdate;
import model.Money;
import messages.PairMessage;
import messages.RequestBuilder;
import messages.RequestType;
import messages.RouteEvent;
import messages.RouteInfo;
import messages.SelectedTariffs;
import messages.ServerTextEvent;
import messages.StatusInfo;
import messages.ZoneInfo;
import app.event.EventHandler;
import util.ClockSource;
import util.MessageUtils;
import support.ChunkBuffer;
import support.ReplayCache;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ui3.DispatchHolder;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import clients.ClientContainer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import subjects.EventRelay;
import relays.StateRelay;
import relays.ValueRelay;
import app.connection.ConnectionManager;
import app.connection.TaskSupplier;
import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;
import location.LocationSource;
import location.LocationStore;
import sessions.SessionController;
import protocol.Message;
import app.storage.PreferenceStore;
import tracking.LocationTracker;
import app.core2.ChildViewManager;
import views.ViewState;
import payment.PaymentHelper;
import routing.RouteHelper;
import kotlin.Lazy;
import dependencies.ClientSupplier;
import dependencies.MessageInterceptors;
import events.EventSource;
import lifecycle.SessionLifecycle;
import filtering.LocationFilter;
import filtering.LocationFilterStep;
import transactions.TransactionCache;
import app.listing.ItemListPresenter;
import app.listing.SelectionListener;
import app.core.EntryContext;
import timing.SessionTimer;
import app.logging.Logger;
import logging.LogLevel;
import text.Strings;
import strings.TextJoin;
import containers.MessageGroup;
import containers.MessageGroupIterator;
import containers.MessageWrapper;
import server.ServerMessageWrapper;
import notices.MessagePair;
import signals.Signal;
import app.ui2.ChannelRunnable;
import app.ui2.TaskRunnable;
import observers.CompletionObserver;
import presenter.BaseSessionPresenter;
import presenter.SendStep;
import presenter.SessionStep;
import callbacks.SessionCallbacks;
import analytics.AnalyticsProvider;
import firebasetracking.FirebaseTracker;
import tasks.OrderTask;
import optionalops.CallableOptional;
import singleops.PeekedSingle;
import app.async.action.CallableAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import app.rx.maybe.ChainedMaybe;
import app.rx.single.MappedSingle;
import completionops.DeferredErrorCompletion;
import completionops.MergedCompletion;
import app.rx.ops.TransformedStream;
import schedulers.SchedulerProvider;
import app.factory2.ObjectFactory;
import errors.ErrorCodes;
import closures.ClosureCallback;
import storage.OrderRepository;
import orders.Order;
import app.ui2.TransitionType;

/**
 * Instance state lives in public fields rather than behind accessors; the most recently built
 * instance is reachable through current().
 */
public final class DriverSessionPresenter extends BaseSessionPresenter implements SessionCallbacks {
    /**
     * May be null; case 129 checks it before opening the connection with the flag event's value.
     */
    public ConnectionManager connectionManager;
    public ClientSupplier clientSupplier;
    public AnalyticsProvider analyticsProvider;
    public Lazy secondaryDependency;
    /**
     * Cleared to null by onSessionReset.
     */
    public Money currentOrderId;
    public LocationSource locationSource;
    public SessionController sessionController;
    /**
     * Typed as Message but holds the DriverProfile from message 405, which applyDriverProfile and
     * updateDriverState cast. onSessionReset sets it to null, so applyDriverProfile returns early
     * until the next 405, and updateDriverState needs it set.
     */
    public Message driverProfile;
    public String sessionToken;
    public Message lastMessage;
    /**
     * Set from message 144 and read as a DriverState for the vehicle's type; onSessionReset keeps
     * it.
     */
    public DriverInfo driverInfo;
    /**
     * The TariffListEvent from message 408; applyDriverProfile compares its tariffIds with the
     * tariffs of the driver's vehicle type. onSessionReset keeps it.
     */
    public SelectedTariffs selectedTariffs;
    /**
     * Set only by an accepted, unlinked, unscheduled OfferReply (message 21); message 610 moves
     * connectionState only for this order id.
     */
    public Money activeOrderId;
    public StatusInfo statusInfo;
    /**
     * Read by updateDriverState: in demo mode a non-null id is passed to Firebase Analytics.
     */
    public Money pendingOrderId;
    public PreferenceStore localStore;
    public ClockSource clock;
    public ZoneInfo zoneInfo;
    public LocationTracker locationTracker;
    public final tracking.PositionTracker positionTracker = new tracking.PositionTracker();
    public DispatchHolder dispatchHolder;
    /**
     * The route from message 173; its arrival reruns applyDriverProfile.
     */
    public RouteInfo routeInfo;
    public LocationStore backupLocationStore;
    public ViewState viewState;
    public PaymentHelper paymentHelper;
    public RouteHelper routeHelper;
    public Completable pendingCompletion;
    public Amount currentAmount;
    public MessageInterceptors interceptors;
    public EventSource secondaryEventSource;
    public EventSource eventSource;
    public Lazy primaryDependency;
    public final ValueRelay valueRelay = new ValueRelay();
    public final EventRelay stateEvents = new EventRelay();
    public final StateRelay profileUpdates = StateRelay.empty();
    public final EventRelay resetEvents = new EventRelay();
    /**
     * FALSE until message 135 marks the session ready, and FALSE again from onSessionReset on.
     */
    public final StateRelay sessionReady = StateRelay.withDefault(Boolean.FALSE);
    public final StateRelay lastMessages = StateRelay.empty();
    public final StateRelay driverInfoExtras = StateRelay.empty();
    public final StateRelay pendingState = StateRelay.empty();
    /**
     * The whole list last given to replaceTariffs, or an empty list when it was given null.
     */
    public final StateRelay eventPackLists = StateRelay.empty();
    public final EventRelay eventPackUpdates = new EventRelay();
    /**
     * Runnables that each completed applyDriverProfile runs synchronously, before profileUpdates
     * signals; a HashSet gives them no fixed order.
     */
    public final HashSet profileListeners = new HashSet<>();
    public final SessionLifecycle sessionLifecycle;
    public final LocationFilter locationFilter;
    public final LocationStore locationStore;
    /**
     * Emptied by onSessionReset.
     */
    public final HashMap tariffMap;
    public final EventRelay serverTexts;
    public final EventRelay serverMessages;
    /**
     * Carries the GeoEvent of each message 1140.
     */
    public final StateRelay geoEvents;
    /**
     * Reset by onSessionReset.
     */
    public final SessionTimer sessionTimer;
    public final ChunkBuffer requestQueue;
    public final ReplayCache replayCache;
    public final EventRelay cellInfoEvents;
    public final EventRelay timingInfoEvents;
    /** Why the backend refused to take the driver online (model.ReplyError, message 50's error). */
    public final EventRelay onlineRefusals = new EventRelay();
    public final EventRelay fareEvents;
    public final EventRelay counterEvents;
    /**
     * Starts at TRUE.
     */
    public final StateRelay<Boolean> driverOnline;
    /**
     * Every OrderStatusEvent from message 610; changeOrderStatus waits here for the reply about
     * its own order.
     */
    public final EventRelay orderEvents;
    public final StateRelay contactEvents;
    public final EventRelay transactionEvents;
    /**
     * An Optional of the newest transaction's amount after each message 265, empty when that
     * message had no transactions.
     */
    public final EventRelay currentAmountEvents;
    /**
     * Starts at OFFLINE, matching connectionState; it emits again on message 135 and on a 610
     * about the active order.
     */
    public final StateRelay connectionStates;
    /**
     * Ids of event packs dropped, either by an update without payload or by replaceTariffs.
     */
    public final EventRelay removedEventPackIds;
    public final EventRelay messagePairs;
    /**
     * Maps an event pack id to the last EventPackMessage that had a payload; emptied by
     * onSessionReset.
     */
    public final HashMap driverEventCache;
    public final ChildViewManager requestCounter;
    /**
     * Holds the state last emitted to connectionStates, reset to OFFLINE with the session.
     */
    public ConnectionState connectionState;
    public final TransactionCache transactionCache;
    public final ItemListPresenter itemListPresenter;
    /**
     * Its hangTrapEnabled is set from the profile's features in applyDriverProfile.
     */
    public final SessionFlags sessionFlags;
    // The app update's version (MainMenuScreen's fourth source: MultiFunction 13 into Dispatcher 21,
    // the side menu's update item); nothing emits it. ChannelRunnable 0 drops it at log out.
    public io.reactivex.rxjava3.subjects.SingleSubject activeOrder = io.reactivex.rxjava3.subjects.SingleSubject.create();
    public List activeTariffs;
    /**
     * Starts as Optional.empty().
     */
    public final StateRelay orderUpdates = StateRelay.withDefault(Optional.empty());
    public final HashMap flags = new HashMap<>();
    /**
     * Maps a request id to the open entities.Request2; message 267 adds and removes entries, and
     * message 135 drops the stale ones.
     */
    public final HashMap requests = new HashMap<>();
    public final HashMap menuEntries = new HashMap<>();
    /** Whether the driver works on credit (credit.CreditConfig, from 405): the side menu's credit item (MainMenuScreen). */
    public final StateRelay bannerState = StateRelay.empty();
    /** The driver's credit balance (Optional of a jobs.CreditBalance, the main page's figures) the side menu shows. */
    public final StateRelay selectionUpdates = StateRelay.empty();
    public final EventRelay messageSubject = new EventRelay();
    public final EventRelay removedItems = new EventRelay();
    public final EventRelay errorSubject = new EventRelay();
    public final EventRelay tariffRequests = new EventRelay();
    /** The payment updates of the top-ups (protocol.OrderUpdate, from 266), the latest kept for the top-up that waits on it. */
    public final StateRelay paymentUpdates = StateRelay.empty();
    /** The pushed updates the pages wait for (a code payment's notification: the payment code page). */
    public final app.session.SessionRepository sessionRepository = new app.session.SessionRepository();
    public final EventRelay timeSyncResults = new EventRelay();
    public final EventRelay updates = new EventRelay();
    public final EventRelay transactionUpdates = new EventRelay();
    public final EventRelay clockTicks = new EventRelay();
    public final EventRelay routeUpdates = new EventRelay();
    public TransitionType mainTransition;
    // Read by ChannelTracker and ItemListPresenter: the context new orders are built with, whether the
    // last order-list load succeeded, and who hears of selected orders.
    public EntryContext orderContext;
    public final StateRelay refreshState = StateRelay.empty();
    public SelectionListener selectionListener;
    // The time the offer screens (driver/offer) expire offers by: the server-aligned clock once it
    // is injected, the device's time until then.
    public final app.time.TimeSource routeService = new app.time.TimeSource(() -> clock != null ? clock.now() : System.currentTimeMillis());
    // locationStore under the name the offer screens read; they sample its subject (latest location).
    public final LocationStore locationCache;
    // The SessionInfo (message 135) that made this session ready; null again after onSessionReset.
    public model.SessionInfo sessionInfo;
    // Opens the driver's trip pages (ActionConsumer kind 8); injected with the screens.
    public app.screen.ScreenCoordinator coordinator;
    // Prefix of the local-storage keys DataHolder saves transaction generations under.
    public final String K = "driver_transactions";
    // Payout and other driver requests as they arrive or change (PaymentPresenter keeps the PAYOUT
    // ones), and the ids of requests that are gone; the current ones are in requests.
    public final EventRelay requestUpdates = new EventRelay();
    /**
     * Emits an id when message 267 reports the request done or when message 135 finds it stale.
     */
    public final EventRelay requestRemovals = new EventRelay();
    // The requests held when the connection ended: those the next session's start (up to 135) does not send again are over.
    public final java.util.HashSet staleRequests = new java.util.HashSet<>();
    // The sending driver's details (model.DriverDetails) from the extras of message 144, for the
    // transfer comments of SendMoneyScreen; null until they arrive.
    public Object driverDetails;
    // Older transaction generations (TransactionsPresenter): kept in local storage under K, with
    // this session as owner; primary holds an in-memory generation when one is set.
    public final app.data.DataHolder transactionStore = new app.data.DataHolder((Object) this);

    /**
     * Field initializers and the instance initializer that sets current run before this body, so
     * current already points at this object while the body runs.
     */
    public DriverSessionPresenter(Scheduler schedulerHandle) {
        super(schedulerHandle, 1);
        this.sessionLifecycle = new SessionLifecycle();
        this.locationFilter = new LocationFilter(this);
        this.locationStore = new LocationStore(schedulerHandle);
        // The same object as locationStore, not a copy, so both names see every location written.
        this.locationCache = this.locationStore;
        this.tariffMap = new HashMap<>();
        this.serverTexts = new EventRelay();
        new AtomicReference<>(EventRelay.EMPTY);
        this.serverMessages = new EventRelay();
        this.geoEvents = StateRelay.empty();
        this.sessionTimer = new SessionTimer(0);
        this.requestQueue = new ChunkBuffer(20);
        this.replayCache = new ReplayCache(20);
        new HashMap<>();
        new CacheBuffer(10);
        this.cellInfoEvents = new EventRelay();
        this.timingInfoEvents = new EventRelay();
        this.fareEvents = new EventRelay();
        this.counterEvents = new EventRelay();
        this.driverOnline = StateRelay.withDefault(Boolean.TRUE);
        this.orderEvents = new EventRelay();
        this.contactEvents = StateRelay.empty();
        this.transactionEvents = new EventRelay();
        this.currentAmountEvents = new EventRelay();
        // Starts OFFLINE like the connectionState field set below, so early subscribers see the
        // value the field holds.
        this.connectionStates = StateRelay.withDefault(ConnectionState.OFFLINE);
        this.removedEventPackIds = new EventRelay();
        this.messagePairs = new EventRelay();
        this.driverEventCache = new HashMap<>();
        this.requestCounter = new ChildViewManager(8);
        this.connectionState = ConnectionState.OFFLINE;
        // These helpers receive this while construction is still under way.
        this.transactionCache = new TransactionCache(this);
        this.itemListPresenter = new ItemListPresenter(this);
        this.sessionFlags = new SessionFlags(this);

        ClosureCallback callback = new ClosureCallback(this, 3);
        // This is a static slot, so building another presenter replaces the callback that an
        // earlier one stored.
        CallbackHolder.callback = callback;
    }

    /**
     * Reads the text saved under the key str in localStore and decodes it into a StoredMessage; an
     * absent key gives null. A decode failure removes the key so the broken entry is not read
     * again, logs it and rethrows it as an IOException.
     */
    public static Message readLocalMessage(DriverSessionPresenter driverSessionPresenter, String str) throws IOException {
        Message message;
        Logger logger = driverSessionPresenter.logger;
        String stored = driverSessionPresenter.localStore.get(str);
        if (stored != null) {
            try {
                StoredMessage storedMessage = new StoredMessage();
                message = MessageUtils.readInto(MessageUtils.decode(stored), storedMessage);
            } catch (ClassCastException e) {
                driverSessionPresenter.localStore.remove(str);
                logger.error("Unable to read from local key='" + str + "'storage due to ClassCastException", e);
                // ClassCastException is wrapped the same way, so callers only handle IOException.
                throw new IOException(e);
            } catch (IOException | NumberFormatException e) {
                driverSessionPresenter.localStore.remove(str);
                logger.error("Can not read message from local storage. Key = " + str, e);
                throw new IOException(e);
            }
        } else {
            message = null;
        }
        return message;
    }

    /**
     * Returns true when an interceptor or a case consumed the message and false otherwise, which
     * handleMessage reports as unhandled.
     */
    public final boolean handleLegacyMessage(Message message) {
        // The handler registered for the message id runs first; a true result skips the cases
        // below, while a false result or a missing handler falls through to them.
        Function function = (Function) getAvailableTariffs().handlers.get(message.getId());
        boolean handledByInterceptor = function != null ? ((Boolean) function.apply(message)).booleanValue() : false;
        if (handledByInterceptor) {
            return true;
        }
        switch (message.getId()) {
            case 31:
                PairMessage pairMessage = (PairMessage) message;
                // Message 31: both halves are forwarded as one MessagePair.
                this.messagePairs.emit(new MessagePair(pairMessage.first, pairMessage.second));
                return true;
            case 128:
                ServerTextEvent serverTextEvent = (ServerTextEvent) message;
                String text = (String) serverTextEvent.text;
                logger.info("Server text is received: {}", new Object[]{text});
                this.serverTexts.emit(text);
                return true;
            case 129:
                DriverFlagEvent flagEvent = (DriverFlagEvent) message;
                // Message 129: the flag is stored whatever its value, but only an active flag
                // changes the state and reopens the connection with the event's value, and only
                // when a connectionManager is set.
                setDriverFlag(flagEvent.active);
                if (flagEvent.active) {
                    String value = flagEvent.value;
                    changeState(4);
                    ConnectionManager manager = this.connectionManager;
                    if (manager != null) {
                        manager.open(value, true);
                    }
                }
                return true;
            case 135:
                // Message 135: the current connectionState is published again at session start.
                this.connectionStates.emit(this.connectionState);
                Iterator it = Collections.emptyList().iterator();
                while (it.hasNext()) {
                    MessageGroup group = (MessageGroup) it.next();
                    MessageGroupIterator groupIterator = (MessageGroupIterator) group.iterator();
                    while (groupIterator.hasMore) {
                        MessageWrapper wrapper = (MessageWrapper) groupIterator.next();
                        if (!wrapper.isReady()) {
                            throw new RuntimeException(Strings.concat("\u0410fter SessionReadyMessage MessageWrapperContainer[", group.getClass().getSimpleName(), "] is not ready!"));
                        }
                    }
                }
                // Requests marked stale at disconnect that no message 267 refreshed before this
                // 135 are over. With A and B open at disconnect and a 267 for A arriving, only B
                // is removed and announced.
                for (Object requestId : this.staleRequests) {
                    this.requests.remove(requestId);
                    this.requestRemovals.emit(requestId);
                }
                // Emptied so that the next disconnect starts a fresh stale set.
                this.staleRequests.clear();
                this.sessionInfo = (model.SessionInfo) message;
                // Readiness is signalled last, after stale requests are cleared and sessionInfo is
                // set, so listeners see both.
                this.sessionReady.emit(Boolean.TRUE);
                return true;
            case 144:
                DriverInfoEvent infoEvent = (DriverInfoEvent) message;
                // Message 144: storing driverInfo may complete the three values that
                // applyDriverProfile waits for.
                this.driverInfo = infoEvent.driverInfo;
                applyDriverProfile();
                // The extras are emitted even when null, as an empty Optional.
                this.driverInfoExtras.emit(Optional.ofNullable(infoEvent.extras));
                // Only a DriverDetails replaces driverDetails; any other extras leave the earlier
                // value in place.
                if (infoEvent.extras instanceof model.DriverDetails) {
                    this.driverDetails = infoEvent.extras;
                }
                return true;
            case 145:
                // Message 145: a single event pack is added, replaced or dropped.
                updateEventPack((EventPackMessage) message);
                return true;
            case 173:
                // Message 173: storing the route reruns applyDriverProfile.
                this.routeInfo = ((RouteEvent) message).route;
                applyDriverProfile();
                return true;
            case 918:
                // Message 918: the message is wrapped in a ServerMessageWrapper before it is
                // emitted.
                ServerMessageWrapper wrapper = new ServerMessageWrapper((ServerMessage) message);
                this.serverMessages.emit(wrapper);
                return true;
            case 1140:
                this.geoEvents.emit((GeoEvent) message);
                return true;
            default:
                // Unknown ids return false.
                return false;
        }
    }

    /**
     * Every message goes to eventPackUpdates first. A payload then stores or replaces the entry
     * under its id, while a null payload deletes the entry and announces the id, even when nothing
     * was cached under it.
     */
    public final void updateEventPack(EventPackMessage eventPackMessage) {
        this.eventPackUpdates.emit(eventPackMessage);
        if (eventPackMessage.payload != null) {
            this.driverEventCache.put(eventPackMessage.id, eventPackMessage);
        } else {
            this.driverEventCache.remove(eventPackMessage.id);
            this.removedEventPackIds.emit(eventPackMessage.id);
        }
    }

    /**
     * Requires driverProfile, driverInfo and selectedTariffs to have been received; all three are
     * cast and read once the last of them has come, whatever their order. Runs again each time any of them, or routeInfo, arrives.
     */
    public final void applyDriverProfile() {
        if (this.driverProfile == null || this.driverInfo == null || this.selectedTariffs == null) {
            return;
        }
        DriverProfile driverProfile = (DriverProfile) this.driverProfile;
        // Tariffs missing vehicleType or tariffType are removed from the profile's own collection
        // through the iterator, so the stored message changes in place and later readers do not
        // see them.
        Iterator it = MessageUtils.orEmpty(driverProfile.tariffs).iterator();
        while (it.hasNext()) {
            Tariff tariff = (Tariff) it.next();
            if (tariff.vehicleType == null || tariff.tariffType == null) {
                String str = "Tariff has null vehicleType or tariffType. Remove this tariff from driver profile extra. Tariff: " + tariff;
                logger.warn(str);
                it.remove();
            }
        }
        Collection tariffs = driverProfile.tariffs;
        int size = tariffs != null ? tariffs.size() : 0;
        // An empty tariff collection is replaced by null.
        if (size == 0) {
            driverProfile.tariffs = null;
        }
        this.sessionLifecycle.profile = driverProfile;
        // A driver without a vehicle gives a null vehicleType; because tariffs with a null
        // vehicleType were removed above, no tariff is added in that case.
        DriverVehicle vehicle = ((DriverState) this.driverInfo).vehicle;
        VehicleType vehicleType = vehicle != null ? vehicle.vehicleType : null;
        TariffListEvent tariffList = (TariffListEvent) this.selectedTariffs;
        ArrayList tariffIds = tariffList.tariffIds;
        // Starts from the selected ids and appends each tariff id of the driver's vehicle type
        // that is not selected yet. For example, a selection of [1] and vehicle tariffs 1, 2 and 3
        // give [1, 2, 3].
        ArrayList arrayList = new ArrayList(MessageUtils.orEmpty(tariffIds));
        Iterator it2 = MessageUtils.orEmpty(((DriverProfile) this.driverProfile).tariffs).iterator();
        while (it2.hasNext()) {
            Tariff tariff = (Tariff) it2.next();
            // Vehicle types are compared by identity.
            if (tariff.vehicleType == vehicleType && !MessageUtils.contains(tariffIds, tariff.id)) {
                arrayList.add(tariff.id);
            }
        }
        // Sends only a non-empty list that differs from the selection. When a later message 408
        // carries that same list, the rerun finds the two equal and sends nothing more.
        if (!arrayList.isEmpty() && !arrayList.equals(MessageUtils.orEmpty(tariffIds))) {
            // A copy is sent, so selectedTariffs keeps the server's last list until a new 408
            // replaces it.
            TariffListEvent updated = ((TariffListEvent) this.selectedTariffs).copy();
            updated.tariffIds = arrayList;
            Completable completion = send(updated);
            ChannelRunnable channelRunnable = new ChannelRunnable(this, 1);
            ChannelTracker channelTracker = new ChannelTracker(this, 3);
            // The send is subscribed here rather than returned; its completion and failure go to
            // the observer's two callbacks.
            completion.subscribe(new CompletionObserver(0, channelTracker, channelRunnable));
        }
        // onLocationChanged drops fixes that are not newer than this time; zero means there is no
        // limit.
        this.locationFilter.minTimestamp = driverProfile.minLocationTime;
        // The hang trap is on only when the profile lists that feature.
        this.sessionFlags.hangTrapEnabled = MessageUtils.contains(driverProfile.features, FeatureFlag.DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP);
        Iterator it3 = this.profileListeners.iterator();
        while (it3.hasNext()) {
            Runnable runnable = (Runnable) it3.next();
            runnable.run();
        }
        // Signals only after the listeners have run and the filter and flags are updated.
        this.profileUpdates.emit(Signal.INSTANCE);
        DriverProfile updatedProfile = (DriverProfile) this.driverProfile;
    }

    /**
     * Needs driverProfile to be set, because its location is read without a check. The profile's
     * location seeds locationStore only when no location is stored yet, so this method does not
     * overwrite a device fix from onLocationChanged.
     */
    public final void updateDriverState(Message message) {
        this.lastMessage = message;
        if (message != null) {
            // A null message still replaces lastMessage but is not emitted.
            this.lastMessages.emit(message);
        }
        Location location = ((DriverProfile) this.driverProfile).location;
        LocationStore store = this.locationStore;
        if (store.location == null && location != null) {
            store.location = location;
            ((StateRelay) store.profileLocations).emit(location);
        }

        if (message instanceof DemoEvent) {
            DemoEvent demoEvent = (DemoEvent) message;
            Money orderId = this.pendingOrderId;
            // Only a DEMO-mode event with a pending order id passes the id's text to Firebase
            // Analytics, and only when both a tracker and its FirebaseAnalytics are present.
            if (demoEvent.mode == SessionMode.DEMO && orderId != null) {
                String orderText = orderId.toString();
                AnalyticsTracker tracker = AnalyticsProvider.get();
                if (tracker != null) {
                    FirebaseAnalytics firebaseAnalytics = ((FirebaseTracker) tracker).firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        k0_2 measurement = firebaseAnalytics.a;
                        measurement.e(new p0_2(measurement, orderText, 0));
                    }
                }
            }
        }
    }

    /**
     * Builds a request to the path str with the given type and payload, and returns the reply
     * through an extra chained step.
     */
    public final Maybe requestAction(String str, RequestType requestType, String str2) {
        RequestBuilder requestBuilder = new RequestBuilder(str);
        requestBuilder.type = requestType;
        requestBuilder.payload = str2;
        Maybe result = request(requestBuilder);
        EventHandler eventHandler = new EventHandler(4);
        return RxJavaPlugins.onAssembly(new ChainedMaybe(result, eventHandler, 1));
    }

    /**
     * Only assembles the chain. On subscription the order is loaded from the device's order
     * repository; an empty load fails with a message naming the order id and status,
     * OrderStatusConsumer sees the loaded order, and OrderTask maps it using flags and the
     * location resolver.
     */
    public final Single updateOrderStatus(Money orderId, SessionFlags flags, LocationResolver locationResolver) {
        OrderRepository orders = ((ClientContainer) this.clientSupplier.get()).database.orders;
        TaskSupplier loadOrder = new TaskSupplier(9, orders, orderId);
        Single order = RxJavaPlugins.onAssembly(new CallableOptional(loadOrder, 1))
                .switchIfEmpty(Single.error(new Throwable(TextJoin.join("Updated order is null, orderId = ", String.valueOf(orderId), ", status = ",
                String.valueOf((OrderStatus) flags.status)))));
        OrderStatusConsumer statusConsumer = new OrderStatusConsumer(this, orderId, flags);
        Single updated = RxJavaPlugins.onAssembly(new PeekedSingle(order, statusConsumer, 0));
        OrderTask orderTask = new OrderTask(this, flags, orderId, locationResolver, 2);
        return RxJavaPlugins.onAssembly(new MappedSingle(updated, orderTask, 0));
    }

    /**
     * Replaces the whole set of event packs: it publishes the full list, applies each entry
     * through updateEventPack and drops the cached ids the list no longer has. With {a, b} cached
     * and [b, c] given, b and c are applied, and a is removed and announced.
     */
    public final void replaceTariffs(ArrayList list) {
        List packs = list != null ? list : Collections.emptyList();
        this.eventPackLists.emit(packs);
        // The cached ids are copied before any update, so ids that this list adds are not treated
        // as missing.
        HashSet hashSet = new HashSet(this.driverEventCache.keySet());
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                EventPackMessage eventPackMessage = (EventPackMessage) it.next();
                hashSet.remove(eventPackMessage.id);
                updateEventPack(eventPackMessage);
            }
        }
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            String removedId = (String) it2.next();
            this.driverEventCache.remove(removedId);
            this.removedEventPackIds.emit(removedId);
        }
    }

    /**
     * The device fix is stored and emitted even when the filter below rejects it.
     */
    @Override
    public final void onLocationChanged(Location location) {
        LocationStore store = this.locationStore;
        if (location != null) {
            store.location = location;
            ((StateRelay) store.deviceLocations).emit(location);
        }
        LocationFilter locationFilter = this.locationFilter;
        if (location != null) {
            // A fix passes when there is no minimum or when it is strictly newer than
            // minTimestamp: with 1000 as the minimum, a fix stamped 1000 is dropped and one
            // stamped 1001 is sent.
            if (locationFilter.minTimestamp == 0L || location.timestamp > locationFilter.minTimestamp) {
                locationFilter.lastLocation = location;
                locationFilter.logger.logMessage(LogLevel.TRACE, null, "Post location");
                LocationUpdate locationUpdate = new LocationUpdate(location);
                BaseSessionPresenter presenter = locationFilter.presenter;
                // While disconnected, a passing fix only updates lastLocation and is not queued.
                if (presenter.isConnected()) {
                    presenter.enqueue(new SendStep(locationUpdate));
                }
            }
        }
    }

    /**
     * Only traces the flag; the list is not read.
     */
    @Override
    public final void onPreFilteredStateChanged(AbstractList abstractList, boolean z) {
        this.logger.logFormat(LogLevel.TRACE, null, "onPreFilteredStateChanged({});", new Object[]{Boolean.valueOf(z)});
    }

    @Override
    public final void onMainForkChanged(AbstractList abstractList) {
        this.logger.logMessage(LogLevel.TRACE, null, "onMainForkChanged()");
    }

    @Override
    public final void onForksChanged(ArrayList arrayList) {
        arrayList.isEmpty();
    }

    /**
     * Both steps are deferred actions that run on subscription, and the merged Completable
     * finishes when both have completed.
     */
    @Override
    public final Completable prepareSession() {
        LocationFilter locationFilter = this.locationFilter;
        LocationFilterStep filterStep = new LocationFilterStep(locationFilter, 1);
        Completable filterCompletion = RxJavaPlugins.onAssembly(new CallableAction(filterStep, 2));

        SessionStep sessionStep = new SessionStep(this, 0);
        Completable sessionCompletion = RxJavaPlugins.onAssembly(new CallableAction(sessionStep, 2));
        return RxJavaPlugins.onAssembly(new MergedCompletion(new Completable[]{filterCompletion, sessionCompletion}, 1));
    }

    /**
     * The error is handed to a TaskRunnable that runs when the returned Completable is subscribed.
     */
    @Override
    public final Completable onSessionError(Throwable th) {
        return RxJavaPlugins.onAssembly(new CallableAction(new TaskRunnable(0, this, th), 2));
    }

    /**
     * A handled message gives an empty, already complete Completable, and an unhandled one gives a
     * failing Completable. Ids without a case here go to handleLegacyMessage.
     */
    @Override
    public final Completable handleMessage(Message message) {
        boolean handled;
        switch (message.getId()) {
            case 200:
                FareEvent fareEvent = (FareEvent) message;
                // Only the FareEvent type with ordinal 9 is consumed here. Other types go to
                // handleLegacyMessage, which has no case for 200, so they end unhandled unless an
                // interceptor takes them.
                if (fareEvent.type.ordinal() != 9) {
                    handled = handleLegacyMessage(message);
                    break;
                }
                // Only the fare value is emitted, not the event.
                this.fareEvents.emit(fareEvent.value);
                handled = true;
                break;
            case 265:
                List list = ((TransactionsEvent) message).transactions;
                List transactions = getTariffList();
                // A null list while a generation is cached is thrown as a RuntimeException out of
                // handleMessage, instead of coming back as a failed Completable.
                if (transactions != null && list == null) {
                    Long generation = ((TimingEntry) transactions.get(0)).generation;
                    String currentText = String.valueOf(transactions);
                    throw new RuntimeException("received null transactions when current generation == " + generation + "current transactions ==" + currentText);
                }
                if (MessageUtils.isNotEmpty(list)) {
                    TransactionCache cache = this.transactionCache;
                    if (list != null) {
                        // The incoming list is sorted in place in the reverse of
                        // TimestampComparator's order; its entry 0 then supplies the generation
                        // and the amount.
                        Collections.sort(list, Collections.reverseOrder(new TimestampComparator(14)));
                    }
                    List cached = (List) cache.transactions;
                    // With no cache the list is taken as it is, and with the same generation as
                    // the cached head it is put in front. Any other generation archives the cached
                    // list and replaces it: with generation 5 cached, a generation 5 list is
                    // prepended, while a generation 6 list archives the 5 list.
                    if (cached == null) {
                        cache.transactions = list;
                    } else if (((TimingEntry) cached.get(0)).generation.longValue() == ((TimingEntry) list.get(0)).generation.longValue()) {
                        ((List) cache.transactions).addAll(0, list);
                    } else {
                        cache.archive((List) cache.transactions);
                        cache.transactions = list;
                    }
                    // Only the incoming list is emitted, not the merged cache.
                    this.transactionEvents.emit(list);
                }
                // The amount comes from the first entry after sorting; an empty or null list
                // clears it, and the Optional is emitted in both cases.
                if (MessageUtils.isNotEmpty(list)) {
                    TimingEntry transaction = (TimingEntry) list.get(0);
                    this.currentAmount = new Amount(transaction.amount, transaction.currency);
                } else {
                    this.currentAmount = null;
                }
                this.currentAmountEvents.emit(Optional.ofNullable(this.currentAmount));
                handled = true;
                break;
            case 266: {
                // A top-up's code was paid at the provider: the notification of its order, with the payment.
                messages.CodePaymentEvent paid = (messages.CodePaymentEvent) message;
                // Message 266: the paid code also serves as the PaymentId, and one PaymentOrder
                // feeds both the published notification and the emitted update.
                model.PaymentId paymentId = new model.PaymentId(paid.code);
                payments.PaymentOrder order = new payments.PaymentOrder(paymentId, paid.amount, paid.currency);
                this.sessionRepository.publish(new domain.PaymentNotification(order,
                        new domain.PaymentDetails(paymentId, paid.amount, paid.currency, paid.code, paid.status)));
                // The header's money is parsed from the amount and currency joined by a space:
                // amount 500 and currency USD give the text "500 USD".
                this.paymentUpdates.emit(new protocol.OrderUpdate(new protocol.OrderUpdate.Header(model.Money.parse(paid.amount + " " + paid.currency)), order));
                handled = true;
                break;
            }
            case 267: {
                // A request of the driver opened (or changed) or is over: requests and its relays follow it.
                messages.DriverRequestEvent request = (messages.DriverRequestEvent) message;
                // Message 267: a finished request leaves requests and is announced as removed. An
                // open one stops being stale, replaces any entry with the same id and is announced
                // as an update.
                if (request.done) {
                    this.requests.remove(request.requestId);
                    this.requestRemovals.emit(request.requestId);
                } else {
                    this.staleRequests.remove(request.requestId);
                    entities.Request2 open = new entities.Request2(request.requestId, request.type);
                    this.requests.put(request.requestId, open);
                    this.requestUpdates.emit(open);
                }
                handled = true;
                break;
            }
            case 405:
                // Message 405: the credit setting is emitted before the profile is applied.
                this.driverProfile = (DriverProfile) message;
                this.bannerState.emit(new credit.CreditConfig(((DriverProfile) message).creditEnabled));
                applyDriverProfile();
                handled = true;
                break;
            case 408:
                // Message 408: storing the selection reruns applyDriverProfile.
                this.selectedTariffs = (TariffListEvent) message;
                applyDriverProfile();
                handled = true;
                break;
            case 409:
                this.contactEvents.emit((ContactEvent) message);
                handled = true;
                break;
            case 610:
                OrderStatusEvent statusEvent = (OrderStatusEvent) message;
                // Every 610 is emitted, so changeOrderStatus can match its own order. The
                // connection state follows only the active order, and Objects.equals lets a null
                // activeOrderId match only a null order id.
                this.orderEvents.emit(statusEvent);
                Money activeOrderId = this.activeOrderId;
                Money orderId = statusEvent.orderId;
                Money emptyOrderId = Money.EMPTY;
                if (Objects.equals(activeOrderId, orderId)) {
                    // The field is written before the emission, so code triggered by the emission
                    // reads the new state.
                    ConnectionState state = this.connectionState = statusEvent.state;
                    this.connectionStates.emit(state);
                }
                handled = true;
                break;
            case 50:
                // The online state the backend keeps: the pages follow it (LoginController, the bubble).
                this.driverStateStore.update(((proto.DriverOnlineState) message).online ? domain.DriverState.ONLINE : domain.DriverState.OFFLINE);
                // The refusal is emitted only when the message carries an error; the online state
                // is updated in either case.
                if (((proto.DriverOnlineState) message).error != null) {
                    this.onlineRefusals.emit(((proto.DriverOnlineState) message).error);
                }
                handled = true;
                break;
            case 961:
                this.cellInfoEvents.emit((CellInfo) message);
                handled = true;
                break;
            case 963:
                this.timingInfoEvents.emit((TimingInfo) message);
                handled = true;
                break;
            case 1185:
                this.counterEvents.emit((CounterEvent) message);
                handled = true;
                break;
            case 300:
                messages.OfferEvent offerEvent = (messages.OfferEvent) message;
                // Message 300: the offer goes out as a snapshot on the interactor's actions. When
                // a price is present, it follows as a keyed value for the same order id, together
                // with its tariff.
                app.protocol.OfferSnapshot offerSnapshot = new app.protocol.OfferSnapshot(offerEvent.orderId, offerEvent.receivedAt,
                        offerEvent.expiresAt, offerEvent.instant, false, offerEvent.pickupEta, offerEvent.stops);
                offerSnapshot.scheduledAt = offerEvent.scheduledAt;
                this.offerInteractor.actions.onNext(offerSnapshot);
                if (offerEvent.price != null) {
                    ordermodel.PriceInfo priceInfo = new ordermodel.PriceInfo(new Amount(offerEvent.price, model.CurrencyCode.of(offerEvent.currency)));
                    priceInfo.tariff = offerEvent.tariff;
                    this.offerInteractor.messages.onNext(new app.util.KeyedValue(offerEvent.orderId, priceInfo));
                }
                handled = true;
                break;
            case 301:
                // Message 301: the removed order id goes to the interactor's removals.
                this.offerInteractor.removals.onNext(((messages.OfferRemovedEvent) message).orderId);
                handled = true;
                break;
            case 21:
                // Message 21: every reply is forwarded, accepted or not, so answerOffer's waiter
                // completes either way.
                messages.OfferReply reply = (messages.OfferReply) message;
                // An acceptance taken makes the offer's order the driver's active one (a linked one once it starts, a pre-order for later not).
                if (reply.accepted && !reply.linked && reply.scheduledAt == null) {
                    this.activeOrderId = reply.activeOrderId;
                }
                // Forwarded after activeOrderId changes, so reply subscribers already see the new
                // active order.
                this.offerInteractor.replies.onNext(reply);
                handled = true;
                break;
            default:
                handled = handleLegacyMessage(message);
                break;
        }
        // An unhandled message is logged as a notice and turned into a failing Completable, whose
        // error is built from the format and the message on subscription.
        if (!handled) {
            String str = "Unhandled message received: " + message;
            this.logger.notice(str);
        }
        Completable result;
        if (handled) {
            result = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
        } else {
            String format = "Unhandled message received: {}";
            Object[] args = new Object[]{message};
            int defaultCode = ErrorCodes.DEFAULT_CODE;
            TaskSupplier errorSupplier = new TaskSupplier(22, format, args);
            result = RxJavaPlugins.onAssembly(new DeferredErrorCompletion(errorSupplier, 1));
        }
        return result;
    }

    /**
     * Readiness turns FALSE before any state is cleared. driverInfo, selectedTariffs, routeInfo
     * and requests survive the reset, so the next session's 405 alone lets applyDriverProfile run
     * again.
     */
    @Override
    public final void onSessionReset() {
        this.sessionReady.emit(Boolean.FALSE);
        this.sessionInfo = null;
        this.resetEvents.emit(Signal.INSTANCE);
        this.currentOrderId = null;
        this.driverProfile = null;
        LocationFilter locationFilter = this.locationFilter;
        // The filter is switched off and its pending fixes are dropped; pending may be null.
        locationFilter.active = false;
        ArrayList pending = locationFilter.pending;
        if (pending != null) {
            pending.clear();
        }
        this.tariffMap.clear();
        this.sessionTimer.reset();
        this.connectionState = ConnectionState.OFFLINE;
        this.driverEventCache.clear();
        // A null cache makes the next 265 start a new generation and makes getTariffList return
        // null.
        this.transactionCache.transactions = null;
        // The next session's active order (the closed one's was dropped with its end, ChannelRunnable kind 0).
        this.activeOrder = io.reactivex.rxjava3.subjects.SingleSubject.create();
    }

    /**
     * A disconnect (false) marks every current request stale, and the next 135 removes those that
     * were not reported again. The flag itself goes out on stateEvents, which getRequestsStream
     * reads.
     */
    @Override
    public final void onStateChanged(boolean z) {
        if (!z) {
            this.staleRequests.addAll(this.requests.keySet());
        }
        this.stateEvents.emit(Boolean.valueOf(z));
    }

    /**
     * Returns a new list holding each cached entry's copy(), or null rather than an empty list
     * when nothing is cached; the null check of message 265 relies on that difference.
     */
    public final LinkedList getTariffList() {
        TransactionCache cache = this.transactionCache;
        LinkedList linkedList = null;
        if (((List) cache.transactions) != null) {
            linkedList = new LinkedList();
            Iterator it = ((List) cache.transactions).iterator();
            while (it.hasNext()) {
                linkedList.add(((TimingEntry) it.next()).copy());
            }
        }
        return linkedList;
    }

    /** The device's location fixes, as stored in onLocationChanged. */
    public final Observable locationUpdates() {
        return this.locationStore.deviceLocations;
    }

    /**
     * Delivers connectionStates on SchedulerProvider.DEFAULT.
     */
    public final Observable getStateObservable() {
        Scheduler scheduler = SchedulerProvider.DEFAULT;
        return this.connectionStates.observeOn(scheduler);
    }

    /**
     * Returns the interceptors when they are set; otherwise MessageUtils.firstNonNull picks from
     * the ObjectFactory fallback.
     */
    public final MessageInterceptors getAvailableTariffs() {
        return (MessageInterceptors) MessageUtils.firstNonNull(this.interceptors, new ObjectFactory(this, 26));
    }

    /**
     * Built from stateEvents through two TransformedStream stages.
     */
    public final Observable getRequestsStream() {
        EventHandler eventHandler = new EventHandler(5);
        EventRelay relay = this.stateEvents;
        TransformedStream operatorStream = new TransformedStream(relay, eventHandler, 4);
        Observable stream = RxJavaPlugins.onAssembly(operatorStream);

        EventHandler eventHandler2 = new EventHandler(6);
        TransformedStream transformStream = new TransformedStream(stream, eventHandler2, 3);
        return RxJavaPlugins.onAssembly(transformStream);
    }

    // Members read by other files of the session (screens, app.core.RouteHandler, driver.bubble).

    private static volatile DriverSessionPresenter current;

    {
        // Runs for each new instance before the constructor body, so current is the newest
        // presenter; volatile makes that write visible to other threads.
        current = this;
    }

    /** The driver's session presenter the app built last (one per process); null before it exists. */
    public static DriverSessionPresenter current() {
        return current;
    }

    /**
     * The session's dependency component the screens inject from (BaseScreen, MainMenuScreen,
     * TransactionsPresenter); set by whoever builds the session's component, null before.
     */
    public app.di2.AppComponent tariffOptions;
    /** The language token address requests carry (app.core.RouteHandler). */
    public final app.wiring.TokenStore tariffCache = new app.wiring.TokenStore();
    /** The driver's working status (offline, online, busy ...) as the session last learned it. */
    public final driverstates.DriverStateStore driverStateStore = new driverstates.DriverStateStore();
    /** Explicit bubble on/off settings from the server (driver.bubble.BubbleFeature). */
    public final EventRelay<Boolean> bubbleUpdates = new EventRelay<>();
    /** The offers for the driver bubble, built on first use over the graph's offer registry (the one the offers come to). */
    public final app.wiring.Binding offersProvider = app.wiring.Bindings.cached(
            () -> new offers.OffersProvider(((app.callbacks2.OfferRepository) tariffOptions.offerRepositoryProvider.get()).offers));

    /** The driver's working status: the current one at once, then each change. */
    public final Observable<domain.DriverState> driverStates() {
        return driverStateStore.states();
    }

    /** Asks the backend for the address at the request's point; ends with the server's reply. */
    public final Single requestAddress(app.geo.AddressRequest request) {
        // Sends a GET to "address" with a JSON payload holding latitude, longitude and token.
        RequestBuilder builder = new RequestBuilder("address");
        builder.type = RequestType.GET;
        org.json.JSONObject payload = new org.json.JSONObject();
        try {
            payload.put("latitude", request.location.latitude);
            payload.put("longitude", request.location.longitude);
            payload.put("token", request.token);
        } catch (org.json.JSONException e) {
            // A payload that cannot be built fails the Single instead of throwing.
            return Single.error(e);
        }
        builder.payload = payload.toString();
        // An empty reply fails the Single with NoSuchElementException, as Maybe.toSingle does.
        return request(builder).toSingle();
    }

    /** Asks the backend for one generation of the balance history; ends with its page (api.TransactionsPage), or empty. */
    public final Maybe requestTransactions(api.TransactionsRequest request) {
        // The reply's result text is decoded into an api.TransactionsPage; an empty reply stays
        // empty.
        return request(generationRequest("transactions", request.generation))
                .map(reply -> transport.MessageCodec.decode(((messages.RequestReply) reply).result, api.TransactionsPage.class));
    }

    /** The offers the server sends and its replies to the driver's answers (the graph's OfferResponder reads them). */
    public final interactor.OfferInteractor offerInteractor = new interactor.OfferInteractor();

    /** Sends the driver's answer to the offer of that order id; ends with the server's reply (messages.OfferReply). */
    public final Single answerOffer(Money orderId, boolean accept, Long eta) {
        // Deferred, so each subscription builds its own answer and its own waiter; orderId must be
        // non-null, since equals is called on it.
        return Single.defer(() -> {
            messages.OfferAnswer answer = new messages.OfferAnswer();
            answer.orderId = orderId;
            answer.accept = accept;
            answer.eta = eta;
            // Listens before the answer goes out, so that no reply is missed.
            Single reply = this.offerInteractor.replies.filter(r -> orderId.equals(((messages.OfferReply) r).orderId))
                    .firstOrError().timeout(30, java.util.concurrent.TimeUnit.SECONDS).cache();
            // cache() together with this subscription starts the wait at once and keeps the first
            // matching reply for andThen. Errors are ignored here and surface only through the
            // returned Single, as a TimeoutException after 30 seconds without a reply.
            reply.subscribe(r -> { }, e -> { });
            // The reply reaches the caller only after the send completes, and a failed send fails
            // the Single.
            return send(answer).andThen(reply);
        });
    }

    /**
     * Sends the move of the order kept on the device (updateOrderStatus) to status, stamped with the
     * time, the driver's location and its address (the session's geocoder; none found: none) (a cancellation with the fee the driver agreed to, null: none); ends with the
     * order's status message the server answers with (610: its status then, and the fee a refused cancellation costs).
     */
    public final Single changeOrderStatus(Money orderId, OrderStatus status, Location location, long time, Amount fee) {
        // Deferred like answerOffer, with the waiter on orderEvents started before anything is
        // sent.
        return Single.defer(() -> {
            // A fresh SessionFlags carries the status, time, location and fee to
            // updateOrderStatus.
            SessionFlags update = new SessionFlags(this);
            update.status = status;
            update.time = time;
            update.location = location;
            update.fee = fee;
            Single reply = this.orderEvents.filter(e -> orderId.equals(((OrderStatusEvent) e).orderId)).firstOrError().timeout(30, java.util.concurrent.TimeUnit.SECONDS).cache();
            reply.subscribe(r -> { }, e -> { });
            // Without a location no address is sought. A failed lookup completes empty, so the
            // status still goes out, only without an address.
            Maybe address = location == null ? Maybe.empty() : ((app.geocoding.AddressResolver) com.lanviren.taxi.driver.DriverApp.getInstance().session.routeHandler)
                    .resolve(location.point).doOnSubscribe(new app.core2.MultiSourceAdapter(21)).doOnError(new app.core2.MultiSourceAdapter(22)).onErrorComplete();
            // The address, or null, is passed to updateOrderStatus and its result is discarded;
            // the caller gets the server's 610 for the order, or a TimeoutException after 30
            // seconds.
            return address.map(Optional::of).defaultIfEmpty(Optional.empty())
                    .flatMap(found -> updateOrderStatus(orderId, update, (LocationResolver) ((Optional) found).orElse(null))).ignoreElement().andThen(reply);
        });
    }

    /** Asks the backend for one generation of past orders (orders.Order each); an answer without orders is an empty list. */
    public final Single requestOrders(api.OrdersRequest request) {
        // An empty reply gives an empty list, and malformed JSON fails the Single through
        // ordersOf.
        return request(generationRequest("orders", request.generation)).map(reply -> ordersOf(((messages.RequestReply) reply).result))
                .defaultIfEmpty(Collections.emptyList());
    }

    /** The orders of the reply's JSON list: id, status, pickup, drop-off, fare and currency, createdAt, history. */
    private static List ordersOf(String result) throws org.json.JSONException {
        ArrayList orders = new ArrayList();
        // A null result is read as an empty array.
        org.json.JSONArray items = result == null ? new org.json.JSONArray() : new org.json.JSONArray(result);
        for (int i = 0; i < items.length(); i++) {
            org.json.JSONObject item = items.getJSONObject(i);
            // id, status and createdAt are required: a missing one throws JSONException, and an
            // unknown status name throws IllegalArgumentException from valueOf.
            Money id = Money.parse(item.getString("id"));
            ArrayList stops = new ArrayList();
            // Pickup comes first and drop-off second, each only when present and stamped with time
            // 0. The first one present becomes the order's point, so an order with only a drop-off
            // is placed at the drop-off.
            for (String name : new String[] {"pickup", "dropoff"}) {
                org.json.JSONObject point = item.optJSONObject(name);
                if (point != null) {
                    stops.add(new route.RoutePoint(new Location(point.getDouble("latitude"), point.getDouble("longitude"), 0L), null));
                }
            }
            ArrayList history = new ArrayList();
            org.json.JSONArray changes = item.optJSONArray("history");
            // A missing history gives an empty list.
            for (int j = 0; changes != null && j < changes.length(); j++) {
                org.json.JSONObject change = changes.getJSONObject(j);
                history.add(new orders.StatusChange(OrderStatus.valueOf(change.getString("status")), change.getLong("time")));
            }
            Long fare = item.has("fare") ? item.getLong("fare") : null;
            // A cost is built only when a fare is present, using the item's optional currency.
            Amount cost = fare != null ? new Amount(fare, model.CurrencyCode.of(item.optString("currency"))) : null;
            orders.OrderDetails details = new orders.OrderDetails(id, OrderStatus.valueOf(item.getString("status")), false, item.optString("phone", null), null, null,
                    fare, cost, null, null);
            orders.add(new orders.Order(null, new app.protocol.PayloadInfo(new app.protocol.OrderPoint(new orders.OrderInfo(id),
                    stops.isEmpty() ? null : ((route.RoutePoint) stops.get(0)).coordinates), details, null, item.getLong("createdAt"), stops, history, null, null)));
        }
        return orders;
    }

    private static RequestBuilder generationRequest(String name, Long generation) {
        RequestBuilder builder = new RequestBuilder(name);
        builder.type = RequestType.GET;
        // Generation 42 gives {"generation":42}, and null gives {}.
        builder.payload = generation == null ? "{}" : "{\"generation\":" + generation + "}";
        return builder;
    }
}
