package app.orders2;

import app.battery.RestrictionChecker;
import app.ui.command.DriverMapCommand;

import core.AppContext;

/**
 * The controller of the driver's main map screen (the screen after login): it takes the driver
 * online and offline, shows the orders and offers on the map and opens the screens reached from it
 * in its screenContext. Its view is driven by DriverMapCommand commands.
 *
 * Members here are those app.numberformat.CaseMapper kind 13, app.dispatch4.TaskRunner2 kind 3 and
 * app.factory3.DeferredProvider kind 2 use, and the feeds binding of app.ui.binding.CallbackDispatcher.
 */
public class LoginController extends LocationAwareScreen {
    /** The request going to the server to change the driver's online state, or null when none. */
    public Object pendingRequest;
    /** The system restrictions on working in the background, read when the driver goes online. */
    public RestrictionChecker settings;
    /** The controller's services (the push service, DriverEventHandler kind 11). */
    public final ControllerServices appComponent = new ControllerServices();
    /** What going online checks first: location services usable, a working channel picked (ServiceCheckSupplier). */
    public final VehicleRequestController serviceChecks;

    public LoginController(AppContext appContext) {
        super(appContext);
        this.settings = appContext == null ? null : new RestrictionChecker(appContext.context);
        this.serviceChecks = new VehicleRequestController(appContext);
        // The map page's view takes DriverMapCommand commands (ScreenFeature variant 6).
        this.initializer = commands.DriverMapCommand::new;
    }

    /** The page's screens open in the graph's screen context; the location page too (requestPermissions). */
    @Override
    public void inject(app.di2.AppComponent component) {
        locationPresenter = component.getScreenContext();
    }

    /** The map page's view in its activity: ScreenFeature variant 6 with its DriverMapPresenter. */
    @Override
    public app.ui.binding.BoundView createView(app.ui.screen.ViewHost host) {
        return new app.screen.ScreenFeature(host, 6);
    }

    /** While started, the page follows the session's state: online or not (DriverEventHandler 10), the driver's status (20), the balance (19) and the profile (16). */
    @Override
    public void onStart() {
        super.onStart();
        app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
        disposables.add(session.driverStates().map(state -> state != domain.DriverState.OFFLINE)
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 10)::accept));
        disposables.add(session.driverStates().map(state -> model.DriverStatus.valueOf(state.name()))
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 20)::accept));
        // The balance the session holds at once (its 265 may have come before the page), then each new one.
        disposables.add(session.currentAmountEvents.startWithItem(java.util.Optional.ofNullable(session.currentAmount))
                .subscribe(new DriverEventHandler(this, 19)::accept));
        // The driver's figures (rating, today's earnings, balance, time online) are the backend's: asked at
        // once and again on each change of the working status or the balance (9).
        disposables.add(io.reactivex.rxjava3.core.Observable.merge(session.driverStates(), session.currentAmountEvents)
                .switchMapMaybe(change -> driverStats(session).doOnError(e -> logger.warn("The driver's figures did not come", (Throwable) e)).onErrorComplete())
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 9)::accept));
        // The driver's levels (request "levels") give the side menu its levels item with the rank (MainMenuScreen's ladder source).
        messages.RequestBuilder levels = new messages.RequestBuilder("levels");
        levels.type = messages.RequestType.GET;
        disposables.add(session.request(levels).map(reply -> data.LevelsData.fromJson(new org.json.JSONObject(((messages.RequestReply) reply).result)))
                .subscribe(((app.di2.AppComponent) appContext.holder.component).pixProvider()::updateDetails, e -> logger.warn("The driver's levels did not come", (Throwable) e)));
        // A restriction of the driver's work (why, until when: the backend's cooldown) shows on the map (5), asked with the figures.
        disposables.add(io.reactivex.rxjava3.core.Observable.merge(session.driverStates(), session.currentAmountEvents)
                .switchMapMaybe(change -> restriction(session).doOnError(e -> logger.warn("The driver's restriction did not come", (Throwable) e)).onErrorComplete())
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 5)::accept));
        // A refusal to go online (no credit ...) is told on the map (13, DriverEventHandler's default: a ReplyError).
        disposables.add(session.onlineRefusals.observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 13)::accept));
        // Each profile (405) refreshes the channels, the SOS phones, the menu and the header (16).
        disposables.add(session.profileUpdates.map(signal -> results.ResultCallback.INSTANCE)
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 16)::accept));
        // The trips' status changes track the order the driver is on (2): while one runs the map offers the way back
        // to it, but not while the device's clock is off from the server's by over three minutes (4, TimeSyncPresenter's limit).
        disposables.add(trip.TripManager.get(appContext).statusUpdates.observeOn(app.scheduling.Scheduler.mainThread())
                .subscribe(new DriverEventHandler(this, 2)::accept));
        disposables.add(session.clock.offsetChanges.map(synced -> Math.abs(session.clock.offset()) > 180000L)
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 4)::accept));
        // The session's new pre-order offers open their compact page (DriverEventHandler 0); one taken away leaves the jobs (1).
        app.dispatch4.StateHolder offers = ((app.callbacks2.OfferRepository) ((app.di2.AppComponent) appContext.holder.component).offerRepositoryProvider.get()).offers;
        // Instant offers go to the offer manager: the offers there at the start (one that brought the app forward) and on each
        // change the pending one picked is shown, replaces or closes the shown one.
        app.dispatch3.RideSelectionListener selection = new app.dispatch3.RideSelectionListener(new app.dispatch3.OfferManager(session.clock, this));
        disposables.add(offers.updated.startWithItem(offers.observers.collectAccepted()).map(all -> ((java.util.Collection<orders.Offer>) all).stream().filter(orders.Offer::isInstant).toList())
                .map(selection::apply).subscribe(selection::accept, e -> logger.warn("An instant offer did not open its page", (Throwable) e)));
        disposables.add(offers.added.filter(offer -> !this.offers.contains(offer) && !((orders.Offer) offer).isInstant()).subscribe(new DriverEventHandler(this, 0)::accept, e -> logger.warn("An offer did not open its page", (Throwable) e)));
        disposables.add(offers.removed.subscribe(new DriverEventHandler(this, 1)::accept));
        // The driver's pre-orders for later, taken before the page started or while it shows, are its future orders (17).
        repository.OrdersRepository.Store jobs = ((app.di2.AppComponent) appContext.holder.component).ordersRepository().store;
        // Their calendar entries open from the activity in front (the tracker follows the activities from now on).
        calendar = new calendar.CalendarHelper((platform.ActivityProvider) ((app.di2.AppComponent) appContext.holder.component).activityProvider.get(), 23);
        disposables.add(io.reactivex.rxjava3.core.Observable.fromIterable(jobs.snapshot()).concatWith(jobs.feed.updatedOrders)
                .filter(order -> order.isPreorder() && !pendingOrders.contains(order))
                .observeOn(app.scheduling.Scheduler.mainThread()).subscribe(new DriverEventHandler(this, 17)::accept));
        refreshOrders();
        // The app's notifications turned off: the map asks the driver to allow them, once a session (11; Open settings: ENABLE_PUSH_NOTIFICATIONS).
        if (settings != null && settings.backgroundRestrictions().restrictions.contains(app.battery.RestrictionKind.NOTIFICATIONS_DISABLED)
                && session.flags.put("pushNotificationsAskedFlag", Boolean.TRUE) == null) {
            new DriverEventHandler(this, 11).accept(Boolean.TRUE);
        }
        // The heat map and the drivers switched on before the page was left are refreshed again.
        if (heatmapUpdates != null) {
            showHeatmap(true);
        }
        if (driversUpdates != null) {
            showDrivers(true);
        }
    }

    /** The heat map's and the other drivers' refreshes while their switches are on, or null. */
    private io.reactivex.rxjava3.disposables.Disposable heatmapUpdates, driversUpdates;

    /** The backend's answer to a map request ("heatmap", "drivers"): a JSON array, asked now and each period after, on the main thread. */
    private io.reactivex.rxjava3.core.Observable<org.json.JSONArray> mapUpdates(String name, long seconds, int loadingHandler) {
        app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
        messages.RequestBuilder request = new messages.RequestBuilder(name);
        request.type = messages.RequestType.GET;
        return io.reactivex.rxjava3.core.Observable.interval(0, seconds, java.util.concurrent.TimeUnit.SECONDS, app.scheduling.Scheduler.mainThread())
                .concatMapMaybe(tick -> session.request(request).map(reply -> new org.json.JSONArray(((messages.RequestReply) reply).result))
                        .observeOn(app.scheduling.Scheduler.mainThread())
                        .doOnSubscribe(d -> new DriverEventHandler(this, loadingHandler).accept(true))
                        .doFinally(() -> new DriverEventHandler(this, loadingHandler).accept(false)));
    }

    /** The heat map switch: on, the backend's demand zones are drawn and refreshed each minute (DriverEventHandler 21-23); off takes them off the map. */
    public void showHeatmap(boolean on) {
        if (heatmapUpdates != null) {
            heatmapUpdates.dispose();
        }
        heatmapUpdates = null;
        if (!on) {
            if (heatmap != null) {
                mapManager.layers.remove(heatmap);
                heatmap.attachTo(null);
                heatmap = null;
            }
            postCommandValue(DriverMapCommand.SET_HEATMAP_CONTROL_VALUE, false);
            return;
        }
        heatmapUpdates = mapUpdates("heatmap", 60, 23).map(zones -> {
            java.util.List<model.HeatmapZone> list = new java.util.ArrayList<>();
            for (int i = 0; i < zones.length(); i++) {
                model.HeatmapZone zone = new model.HeatmapZone();
                org.json.JSONArray outline = zones.getJSONObject(i).getJSONArray("outline");
                for (int j = 0; j < outline.length(); j++) {
                    zone.outline.points.add(new geo.GeoPoint(outline.getJSONObject(j).getDouble("lat"), outline.getJSONObject(j).getDouble("lon")));
                }
                zone.intensity = zones.getJSONObject(i).getInt("intensity");
                list.add(zone);
            }
            return list;
        }).subscribe(new DriverEventHandler(this, 21)::accept, new DriverEventHandler(this, 22)::accept);
        disposables.add(heatmapUpdates);
    }

    /** The drivers switch: on, the other drivers online are marked on the map, refreshed every 10 s (DriverEventHandler 6, 24, 25); off takes them off. */
    public void showDrivers(boolean on) {
        if (driversUpdates != null) {
            driversUpdates.dispose();
        }
        driversUpdates = null;
        if (!on) {
            dropDriversBut(java.util.Set.of());
            new DriverEventHandler(this, 27).accept(false);
            return;
        }
        driversUpdates = mapUpdates("drivers", 10, 24).subscribe(drivers -> {
            java.util.Set<model.Money> listed = new java.util.HashSet<>();
            for (int i = 0; i < drivers.length(); i++) {
                org.json.JSONObject driver = drivers.getJSONObject(i);
                model.Money id = model.Money.parse(driver.getString("id"));
                listed.add(id);
                new DriverEventHandler(this, 6).accept(new orders.DriverLocation(id, model.DriverStatus.valueOf(driver.getString("status")),
                        new app.model.Location(driver.getDouble("lat"), driver.getDouble("lon"), System.currentTimeMillis())));
            }
            dropDriversBut(listed);
            new DriverEventHandler(this, 25).accept(true);
        }, error -> {
            logger.warn("The drivers around did not come", (Throwable) error);
            new DriverEventHandler(this, 25).accept(false);
        });
        disposables.add(driversUpdates);
    }

    /** Takes the markers of the drivers not listed off the map. */
    private void dropDriversBut(java.util.Set<model.Money> listed) {
        for (Object id : new java.util.ArrayList<Object>(mapManager.driverMarkers.keySet())) {
            if (!listed.contains(id)) {
                new DriverEventHandler(this, 6).accept(new orders.DriverLocation((model.Money) id, null, null));
            }
        }
    }

    /** The driver's figures of today from the backend (request "stats"). */
    private static io.reactivex.rxjava3.core.Maybe driverStats(app.dispatch3.DriverSessionPresenter session) {
        messages.RequestBuilder request = new messages.RequestBuilder("stats");
        request.type = messages.RequestType.GET;
        return session.request(request).map(reply -> {
            org.json.JSONObject stats = new org.json.JSONObject(((messages.RequestReply) reply).result);
            model.CurrencyCode currency = model.CurrencyCode.of(stats.getString("currency"));
            session.selectionUpdates.emit(java.util.Optional.of(new jobs.CreditBalance(stats.getLong("balance"), stats.getString("currency"))));
            return new orders.DriverStats(stats.getDouble("rating"), new model.Amount(stats.getLong("earnings"), currency),
                    new model.Amount(stats.getLong("balance"), currency), stats.getLong("hours"), stats.getLong("onlineMillis"));
        });
    }

    /** The driver's restriction from the backend (request "restriction"), empty when there is none. */
    private static io.reactivex.rxjava3.core.Maybe restriction(app.dispatch3.DriverSessionPresenter session) {
        messages.RequestBuilder request = new messages.RequestBuilder("restriction");
        request.type = messages.RequestType.GET;
        return session.request(request).map(reply -> {
            String result = ((messages.RequestReply) reply).result;
            if (result == null) {
                return java.util.Optional.empty();
            }
            org.json.JSONObject restriction = new org.json.JSONObject(result);
            return java.util.Optional.of(new domain.Restriction(domain.RestrictionReason.valueOf(restriction.getString("reason")), restriction.getLong("until")));
        });
    }

    /** The driver's actions on the map page (events.DriverAction). */
    @Override
    public void onEvent(core.BaseEvent event) {
        switch ((events.DriverAction) event.type) {
            case SWITCH_DRIVER_STATUS -> switchOnline((Boolean) event.payload);
            case BACK_TO_TRIP -> backToTrip();
            case REQUEST_HEATMAP_UPDATES -> showHeatmap((Boolean) event.payload);
            case REQUEST_DRIVERS_UPDATES -> showDrivers((Boolean) event.payload);
            // The traffic the driver picks on the map is what the trip's map starts with.
            case SWITCH_TRAFFIC_STATE -> {
                trip.TripManager trips = trip.TripManager.get(appContext);
                trips.mapSettings = new map.MapSettings((Boolean) event.payload, trips.mapSettings.defaultCameraMode);
                postCommandValue(DriverMapCommand.SET_TRAFFIC_STATE, event.payload);
            }
            case SHOW_WALLET, ADD_CREDIT -> disposables.add(screenContext.launch(this, new app.dispatch5.MainScreenFactory(screenContext, 13),
                    new app.screen.factory.ActivityLauncher(screenContext, 20)).start());
            case SHOW_SCHEDULED_JOBS -> disposables.add(screenContext.launch(this, new app.dispatch5.MainScreenFactory(screenContext, 11),
                    new app.screen.factory.ActivityLauncher(screenContext, 18)).start());
            case ADD_ORDER_TO_CALENDAR -> addToCalendar();
            // Open settings on the push prompt: the system page of the app's notifications.
            case ENABLE_PUSH_NOTIFICATIONS -> disposables.add(new app.battery.BackgroundRestrictions(appContext.context,
                    java.util.List.of(app.battery.RestrictionKind.NOTIFICATIONS_DISABLED)).resolve().subscribe(() -> { }, errorHandler));
            case SHOW_WORKING_RADIUS -> disposables.add(screenContext.launch(this, new app.dispatch5.MainScreenFactory(screenContext, 15),
                    new app.screen.factory.ActivityLauncher(screenContext, 22)).start());
            // SOS calls the first SOS phone (the driver's, else the fleet's), as the trip page does with one.
            case SOS_REQUESTED -> sosPhones.stream().findFirst().ifPresent(di.ControllerComponent.create(appContext).phoneDialer()::dial);
            default -> logger.info("{} is not handled on the map page", event.type);
        }
    }

    /** Back in front: a future order's notice that waited for the page shows now (15). */
    @Override
    public void onResume() {
        super.onResume();
        new DriverEventHandler(this, 15).accept(results.ResultCallback.INSTANCE);
    }

    /** The device's calendar, for the future orders. */
    private calendar.CalendarHelper calendar;

    /** Puts the driver's latest future order into the device's calendar (the calendar app's insert page). */
    private void addToCalendar() {
        orders.Order order = (orders.Order) pendingOrders.get(pendingOrders.size() - 1);
        String pickup = ((addresses.AddressFormatter) ((app.di2.AppComponent) appContext.holder.component).addressFormatterProvider.get()).format(order.address()).text();
        calendar.addEvent(new calendarmodel.CalendarEvent(new localization.Texts().futureOrderTitle(null), pickup, order.note(), order.scheduledTime()));
    }

    /**
     * Asks the backend to take the driver online or offline, unless the session is already there or
     * a request is on its way; the switch is disabled and progress shown until the request is out
     * (TaskRunner2 3). The page then follows the state the backend sends back.
     */
    public void switchOnline(boolean online) {
        app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
        if (pendingRequest != null || online == (session.driverStateStore.current() != domain.DriverState.OFFLINE)) {
            return;
        }
        proto.DriverOnlineState request = new proto.DriverOnlineState();
        request.online = online;
        setValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE_ENABLED, false);
        setValue(DriverMapCommand.SHOW_PROGRESS, true);
        io.reactivex.rxjava3.core.Completable sending = session.send(request);
        if (online) {
            // Going online needs location services usable (ServiceCheckSupplier 0) and a working channel
            // picked (1); without one the channels page asks for it, and a saved pick goes on (DeferredProvider 2).
            sending = io.reactivex.rxjava3.core.Completable.defer(new ServiceCheckSupplier(serviceChecks, 0))
                    .andThen(io.reactivex.rxjava3.core.Completable.defer(new ServiceCheckSupplier(serviceChecks, 1)).onErrorResumeWith(
                            io.reactivex.rxjava3.core.Completable.defer(() -> (io.reactivex.rxjava3.core.Completable) new app.factory3.DeferredProvider(this, 2).get())))
                    .andThen(sending);
        }
        sending = sending.observeOn(app.scheduling.Scheduler.mainThread()).doFinally(new app.dispatch4.TaskRunner2(this, 3));
        pendingRequest = sending;
        disposables.add(sending.subscribe(() -> { }, error -> {
            errorHandler.accept(error);
            setValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE, !online);
        }));
    }

    /** Opens the page of the order the driver is on again: the session's page for its state, as the session opens it. */
    public void backToTrip() {
        app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
        app.router.AppStateRouter router = ((app.di2.AppComponent) appContext.holder.component).appStateRouter;
        router.setState(session.viewState.ordinal() + 1, currentOrder);
        disposables.add(screenContext.navigator.open(session, new app.factory2.ObjectFactory(router, 25), new app.task.ActionConsumer(session, 8))
                .subscribe(closed -> { }, errorHandler));
    }

    /** Sends the command (with no argument) to the screen's view. */
    public void handle(DriverMapCommand command) {
        sendCommand(command);
    }

    /** The chat feeds view bound to the map screen (app.ui.binding.CallbackDispatcher kind 2), or null. */
    public app.feeds.ChatFeeds feeds;

    public void bindFeeds(app.feeds.ChatFeeds view) {
        this.feeds = view;
    }

    public void unbindFeeds() {
        this.feeds = null;
    }

    // ---- The map screen's orders, offers and controls (app.orders2.DriverEventHandler) ----

    /** The offers the driver has now (orders.Offer). */
    public final java.util.ArrayList offers = new java.util.ArrayList();
    /** The driver's pre-orders that are searching or assigned (orders.Order). */
    public final java.util.ArrayList pendingOrders = new java.util.ArrayList();
    /** The driver's orders in a tracked (trip) status, by order id (model.Money). */
    public final java.util.HashMap trackedOrders = new java.util.HashMap();
    /** The order the driver is on, or null. */
    public orders.Order currentOrder;
    /** Whether the device clock is off from the server's (null: not known yet). */
    public Boolean timeSkew;
    /** Whether the online switch is hidden (null: not known yet). */
    public Boolean hideOnlineState;
    public boolean promotionActive;
    public model.Amount balance;
    public model.DriverStatus driverStatus;
    public app.ui.callbacks.HeatmapLayer heatmap;
    public final map.MapManager mapManager = new map.MapManager();
    /** The SOS phones: the driver's, then the fleet's. */
    public final java.util.ArrayList<String> sosPhones = new java.util.ArrayList<>();
    /** A future order's notice waits for a view; pendingFutureOrder is its order. */
    public boolean futureOrderNoticePending;
    public orders.Order pendingFutureOrder;
    public final DialogTracker dialogTracker = new DialogTracker();
    public final ChannelsAdapter channelsAdapter = new ChannelsAdapter();
    /** Whether adding credit is offered now (refreshMenu). */
    public boolean addCreditShown;

    /** Sends the command with its value to the screen's view. */
    public void postCommandValue(Enum command, Object value) {
        sendCommandWithArg(command, value);
    }

    /** Sends a ready command (a StateEvent) to the screen's view. */
    public void postEvent(core.BaseEvent event) {
        sendCommandWithArg(event.type, event.payload);
    }

    /** The view while the screen is in front, or null. */
    public app.ui.binding.BoundView getActiveView() {
        return resumed ? view : null;
    }

    /** Shows how many jobs (pre-orders and offers) the driver has. */
    public void refreshOrders() {
        // The map page's view reads the jobs count as commands.DriverStats (ScreenFeature 6).
        postCommandValue(DriverMapCommand.SET_JOBS_COUNT, new commands.DriverStats(pendingOrders.size() + offers.size(), 0));
    }

    /**
     * Takes a tracked order as the current one when there is none, and shows the way back to the
     * trip while there is a current order and the clock is not off.
     */
    public void refreshOrderState() {
        if (currentOrder == null && !trackedOrders.isEmpty()) {
            currentOrder = (orders.Order) trackedOrders.values().iterator().next();
        }
        postCommandValue(DriverMapCommand.SET_BACK_TO_TRIP_VISIBLE, currentOrder != null && !Boolean.TRUE.equals(timeSkew));
    }

    /** Forgets the current order. */
    public void clearCurrentOrder() {
        currentOrder = null;
        postCommandValue(DriverMapCommand.SET_BACK_TO_TRIP_VISIBLE, Boolean.FALSE);
    }

    /** The online switch shows unless hidden; a running promotion keeps it from being switched. */
    public void refreshOnlineState() {
        postCommandValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE_VISIBLE, !Boolean.TRUE.equals(hideOnlineState));
        postCommandValue(DriverMapCommand.SET_DRIVER_ONLINE_STATE_ENABLED, !promotionActive);
    }

    /** Back from a screen: a future order's notice that waited for a view is shown now. */
    public void handleScreenResult() {
        if (futureOrderNoticePending && getActiveView() != null) {
            postCommand(DriverMapCommand.SHOW_FUTURE_ORDER_CREATED);
            if (pendingFutureOrder != null) {
                pendingFutureOrder.futureNoticeShown = true;
            }
            futureOrderNoticePending = false;
            pendingFutureOrder = null;
        }
    }

    /** A driver whose profile gives no order channel is told so, once a session (the session's flag), while allowed. */
    public void showNoChannelsDialog(boolean allowed) {
        app.dispatch3.DriverSessionPresenter session = app.dispatch3.DriverSessionPresenter.current();
        java.util.ArrayList channels = ((model.DriverProfile) session.driverProfile).channels;
        if (allowed && (channels == null || channels.isEmpty())) {
            session.flags.put("thereAreNotChannelsDialogShownFlag", Boolean.TRUE);
            postCommand(DriverMapCommand.SHOW_NO_CHANNELS);
        }
    }

    /** Adding credit is offered (the map's sheet) when the balance falls below zero, once until it is above again. */
    public void refreshMenu() {
        boolean offer = balance != null && balance.value != null && balance.value < 0;
        if (offer && !addCreditShown) {
            postCommand(DriverMapCommand.SHOW_ADD_CREDIT);
        }
        addCreditShown = offer;
    }

    /** The side menu shows the SOS entry only with a phone to call. */
    public void refreshSideMenu() {
        postCommandValue(DriverMapCommand.SET_SOS_VISIBLE, !sosPhones.isEmpty());
    }

    /** The header shows the balance. */
    public void refreshHeader() {
        postCommandValue(DriverMapCommand.SHOW_BALANCE, balance);
    }

    /** A tap on the map: a tapped marker is brought forward (shown). */
    public void handleAction(app.ui.callbacks.MapAction action) {
        if (action.kind == app.ui.callbacks.MapAction.Kind.MARKER_CLICK && action.target instanceof app.ui.callbacks.MapMarker) {
            ((app.ui.callbacks.MapMarker) action.target).setVisible(true);
        }
    }

    /** The dialogs open over the screens, by the screen that opened them. */
    public static final class DialogTracker {
        private final java.util.Map<Object, Object> open = new java.util.HashMap<>();

        /** The dialog open over the owner's screen, or null. */
        public Object findOpenDialog(Object owner) {
            return open.get(owner);
        }

        public void opened(Object owner, Object dialog) {
            open.put(owner, dialog);
        }

        public void closed(Object owner) {
            open.remove(owner);
        }
    }

    /** The channels the map screen lists (model.Money ids). */
    public static final class ChannelsAdapter {
        public final java.util.ArrayList items = new java.util.ArrayList();

        public void setItems(java.util.ArrayList channels) {
            items.clear();
            if (channels != null) {
                items.addAll(channels);
            }
        }
    }
}
