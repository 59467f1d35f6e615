/*
 * Drives the preorders screen, which lists either orders or offers. onResume builds shared order
 * and offer counts and subscribes to preference changes, updated orders and offer changes. It also
 * subscribes to the job list for the selected type and to the first counts, which pick the
 * starting tab, and feeds counts with the type to the filter bar; each branch is handled by an
 * OrderEventHandler. onEvent covers closing, the offline-preorders toggle saved through the
 * settings store, tab choice, job actions, accepting or declining offers and adding a future order
 * to the calendar. awaitPendingSave shows progress while a settings save is running, both on
 * resume and after each toggle.
 */
package app.orders2;

import adapters.ListAdapter;
import addresses.AddressFormatter;
import analytics.Analytics;
import analytics.EventParams;
import app.ui.command.PreorderCommand;
import cache.OfferCache;
import cache.ProgressAction;
import calendar.CalendarHelper;
import calendarmodel.CalendarEvent;
import app.di2.AppComponent;
import di.ServiceModule;
import errors.ErrorPredicate;
import events.MenuEvent;
import events.SettingsAction;
import analytics.Analytics;
import handlers.ServiceHandler;
import handlers.ServiceSupplier;
import icons.IconSet;
import jobs.Job;
import jobs.JobType;
import orders.Offer;
import orders.Order;
import lists.JobList;
import listeners.ClickListener;
import mapping.OfferMapper;
import model.DriverPreferences;
import core.AppContext;
import persistence.SaveCompletion;
import platform.ActivityProvider;
import app.orders.ui.OrderListBinder;
import app.orders.ui.OrdersPresenter;
import app.orders.ui.OrdersScreen;
import locations.LocationLookup;
import removal.JobRemovedAction;
import repository.JobsMapper;
import repository.OrdersRepository;
import repository.PreordersRepository;
import services.JobService;
import services.OfferAction;
import services.OrderAction;
import services.ServiceCallback;
import settings.SettingsStore;
import signals.Trigger;
import core.BaseEvent;
import app.ui.screen.ViewHost;
import app.ui.binding.ScreenView;
import widgets.ViewProperty;

import java.io.IOException;
import java.util.ArrayList;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PreordersViewModel extends screen.Screen {
    public PreordersRepository preordersRepository;
    public OrdersRepository ordersRepository;
    public JobService jobService;
    public CalendarHelper calendar;
    public AddressFormatter addressFormatter;
    /**
     * Null until OrderEventHandler index 4 builds it for an assigned order; ordinal 7 reads the
     * latest one.
     */
    public CalendarEvent calendarEvent;
    /**
     * Subscription that waits for a pending save; awaitPendingSave replaces it and onStop releases
     * it.
     */
    public Disposable savingDisposable;
    /**
     * The default value lets combineLatest in onResume emit as soon as a type is known; each new
     * Trigger reloads the current job stream.
     */
    public final BehaviorSubject refreshTrigger = BehaviorSubject.createDefault(Trigger.INSTANCE);
    /**
     * One handler, index 0, receives the result of every accepted offer.
     */
    public final OrderEventHandler statusHandler = new OrderEventHandler(this, 0);
    /**
     * Starts as ORDER; the first counts in onResume can switch it to OFFER.
     */
    public final BehaviorSubject typeSubject = BehaviorSubject.createDefault(JobType.ORDER);

    public PreordersViewModel(AppContext host) {
        super(host);
        initializer = new ScreenInitializer(7);
    }

    public final SettingsStore settings() {
        return SettingsStore.of(appContext);
    }

    @Override
    public final void onEvent(BaseEvent uiEvent) {
        MenuEvent event = (MenuEvent) uiEvent;
        // Ordinals 0 to 7 select the actions below, and any other ordinal is ignored.
        int ordinal = ((SettingsAction) event.type).ordinal();
        Consumer onError = Functions.ON_ERROR_MISSING;
        CompositeDisposable subscriptions = disposables;
        Object payload = event.payload;
        switch (ordinal) {
            case 0:
                finish();
                break;
            case 1:
                {
                    Boolean enabled = (Boolean) payload;
                    boolean booleanValue = enabled;
                    int flag = Analytics.level;
                    // Logged before the check for a running save, so every toggle is recorded.
                    Analytics.logWithParams("Driver_Preorders_OnOff", new EventParams(booleanValue, 2));
                    SettingsStore store = settings();
                    Disposable saving = store.saveDisposable;
                    // A new save starts only when no earlier save is still running.
                    if (saving == null || saving.isDisposed()) {
                        DriverPreferences preferences = ((DriverPreferences) store.preferences).copy();
                        preferences.preordersWhenOffline = enabled;
                        Completable save = store.save(preferences);
                        ErrorPredicate predicate = new ErrorPredicate(23);
                        // An error the predicate accepts becomes normal completion; any other
                        // error passes on.
                        Completable guardedSave = RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(save, predicate));
                        // CompletableCache runs the save once and replays its result, so
                        // awaitPendingSave can subscribe to pendingSave without starting a second
                        // save.
                        Completable cachedSave = RxJavaPlugins.onAssembly(new CompletableCache(guardedSave));
                        store.pendingSave = cachedSave;
                        SaveCompletion completion = new SaveCompletion(store, 2);
                        // SaveCompletion runs when the cached save ends or its subscription is
                        // disposed.
                        Completable completedSave = RxJavaPlugins.onAssembly(new CompletableDoFinally(cachedSave, completion));
                        ErrorPredicate finalPredicate = new ErrorPredicate(23);
                        // Subscribing here starts the save; the returned disposable is what the
                        // check above and awaitPendingSave test to see if a save is running.
                        store.saveDisposable = (Disposable) RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(completedSave, finalPredicate)).subscribe();
                    }
                    // Shows progress for the save started above or for the one already running.
                    awaitPendingSave();
                    break;
                }
            case 2:
                {
                    JobType type = (JobType) payload;
                    // The job stream ignores a repeated type through distinctUntilChanged, but the
                    // filter bar still reposts.
                    typeSubject.onNext(type);
                    break;
                }
            case 3:
                {
                    Job job = (Job) payload;
                    // Orders and offers use different service actions; any other job type does
                    // nothing.
                    if (job.type() == JobType.ORDER) {
                        JobService service = this.jobService;
                        Order order = (Order) job;
                        subscriptions.addAll(service.runCompletable(this, new OrderAction(service, order, 0), new ServiceHandler(service, 22)).subscribe());
                        break;
                    }
                    if (job.type() == JobType.OFFER) {
                        JobService service = this.jobService;
                        Offer offer = (Offer) job;
                        Completable request = service.runCompletable(this, new OfferAction(service, offer, 0), new ServiceHandler(service, 19));
                        // Once the offer request completes, JobRemovedAction runs with this screen
                        // and the job; an error goes to the default error consumer.
                        JobRemovedAction removedAction = new JobRemovedAction(9, this, job);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, removedAction);
                        request.subscribe(observer);
                        subscriptions.addAll(observer);
                    }
                    break;
                }
            case 4:
                {
                    Offer offer = (Offer) payload;
                    // Only offers whose acceptance is null are sent to the repository.
                    if (offer.acceptance != null) {
                        break;
                    }
                    // The acceptance result goes to statusHandler, which turns its ordinal into a
                    // notification command.
                    subscriptions.addAll(preordersRepository.acceptOffer(offer).subscribe(statusHandler, onError));
                    break;
                }
            case 5:
                preordersRepository.declineOffer((Offer) payload);
                break;
            case 6:
                {
                    JobService service = this.jobService;
                    subscriptions.addAll(service.runCompletable(this, new ServiceSupplier(service, 19), new ServiceCallback(service, 27)).subscribe());
                    break;
                }
            case 7:
                Analytics.log("Preorder_AddToCalendar");
                // Uses the event last stored by OrderEventHandler index 4.
                calendar.addEvent(calendarEvent);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        t3.c_2.g(savingDisposable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore store = settings();
        // Runs before the streams are built, so a save started on an earlier visit shows progress
        // again.
        awaitPendingSave();
        Observable orders = ordersRepository.orders();
        JobsMapper jobsMapper = new JobsMapper(0);
        Observable orderJobs = RxJavaPlugins.onAssembly(new ObservableMap(orders, jobsMapper));
        JobFunction orderCountFunction = new JobFunction(5);
        Observable orderCounts = RxJavaPlugins.onAssembly(new ObservableMap(orderJobs, orderCountFunction));
        OfferCache cache = preordersRepository.dataSource.offerCache;
        PublishSubject updates = cache.updates;
        // The snapshot is taken once here, and later cache changes arrive through updates.
        ArrayList list = cache.store.snapshot();
        Observable offers = Observable.concat(Observable.just(list), updates);
        OfferMapper offerMapper = new OfferMapper(26);
        Observable offerJobs = RxJavaPlugins.onAssembly(new ObservableMap(offers, offerMapper));
        JobFunction offerCountFunction = new JobFunction(6);
        // JobFunction(7) combines the latest order and offer counts; share() lets the initial-tab
        // and filter subscriptions use one upstream subscription.
        Observable counts = Observable.combineLatest(orderCounts, RxJavaPlugins.onAssembly(new ObservableMap(offerJobs, offerCountFunction)), new JobFunction(7)).share();
        Observable changes = store.changes;
        OrderEventHandler preferencesHandler = new OrderEventHandler(this, 3);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver preferencesObserver = new LambdaObserver(preferencesHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        changes.subscribe(preferencesObserver);
        Observable orderUpdates = ordersRepository.store.feed.updatedOrders;
        OrderEventHandler orderHandler = new OrderEventHandler(this, 4);
        LambdaObserver orderObserver = new LambdaObserver(orderHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        orderUpdates.subscribe(orderObserver);
        Observable offerChanges = preordersRepository.offerChanges();
        OrderEventHandler offerHandler = new OrderEventHandler(this, 5);
        LambdaObserver offerObserver = new LambdaObserver(offerHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        offerChanges.subscribe(offerObserver);
        Function identity = Functions.identity();
        Observable types = this.typeSubject;
        // The identity key means selecting the tab already shown does not rebuild the job stream.
        Observable distinctTypes = types.distinctUntilChanged(identity);
        JobFunction refreshCombiner = new JobFunction(8);
        // switchMap drops the previous stream whenever the type or the trigger emits, so only the
        // current tab's jobs reach jobsHandler.
        Observable jobStream = Observable.combineLatest(distinctTypes, refreshTrigger, refreshCombiner).switchMap(new OrderEventHandler(this, 6)).switchMap(new JobFunction(9));
        OrderEventHandler jobsHandler = new OrderEventHandler(this, 7);
        LambdaObserver jobsObserver = new LambdaObserver(jobsHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        jobStream.subscribe(jobsObserver);
        // Only the first counts choose the starting tab, so later count changes never override a
        // tab the user picked.
        Observable firstCounts = counts.take(1);
        OrderEventHandler initialTypeHandler = new OrderEventHandler(this, 1);
        LambdaObserver initialTypeObserver = new LambdaObserver(initialTypeHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        firstCounts.subscribe(initialTypeObserver);
        // The raw typeSubject is used here, not the distinct one, so every selection reposts the
        // filter bar.
        Observable filters = Observable.combineLatest(counts, types, new JobFunction(4));
        OrderEventHandler filterHandler = new OrderEventHandler(this, 2);
        LambdaObserver filterObserver = new LambdaObserver(filterHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        filters.subscribe(filterObserver);
        // These six subscriptions join disposables; savingDisposable is kept apart and released in
        // onStop.
        Disposable[] subscriptions = {preferencesObserver, orderObserver, offerObserver, jobsObserver, initialTypeObserver, filterObserver};
        disposables.addAll(subscriptions);
    }

    @Override
    public final void injectDependencies() {
        inject((AppComponent) settings().component);
    }

    public final void inject(AppComponent component) {
        preordersRepository = (PreordersRepository) component.preordersRepositoryProvider.get();
        ordersRepository = component.ordersRepository();
        JobService service = ((ServiceModule) component.services).jobService();
        F.n_2.c(service);
        jobService = service;
        calendar = new CalendarHelper((ActivityProvider) ((AppComponent) component.parentComponent).activityProvider.get(), 23);
        addressFormatter = (AddressFormatter) component.addressFormatterProvider.get();
    }

    /** Shows progress while a settings save started earlier is still running. */
    public final void awaitPendingSave() {
        SettingsStore store = settings();
        Disposable saving = store.saveDisposable;
        Completable pending;
        // A save counts as pending only while its disposable exists and is not disposed;
        // pendingSave is read only in that case.
        if (saving != null && !saving.isDisposed()) {
            pending = store.pendingSave;
        } else {
            pending = null;
        }
        if (pending != null) {
            if (savingDisposable != null) {
                savingDisposable.dispose();
            }
            postCommandWithData(PreorderCommand.SHOW_PROGRESS, Boolean.TRUE);
            // ProgressAction runs as the doFinally step when the pending save ends or the wait is
            // disposed.
            ProgressAction action = new ProgressAction(this, 8);
            // The previous wait is released and replaced here, and onStop releases the current one.
            savingDisposable = (Disposable) RxJavaPlugins.onAssembly(new CompletableDoFinally(pending, action)).subscribe();
        }
    }

    @Override
    public final ScreenView createView(ViewHost host) {
        AppComponent component = (AppComponent) settings().component;
        OrdersPresenter screen = new OrdersPresenter(host, 0);
        screen.locationFormatter = new LocationLookup((AddressFormatter) component.addressFormatterProvider.get());
        OrdersScreen layout = (OrdersScreen) screen.layout;
        ViewProperty backButton = layout.backButton;
        IconSet icons = new IconSet(host.activity);
        backButton.setValue(icons.icon("ARROW_LEFT"));
        layout.title.setValue(screen.strings().preordersTitle());
        layout.subtitle.setValue(screen.strings().preordersSubtitle());
        layout.historyIcon.setValue(icons.icon("IC_ORDERS_HISTORY"));
        layout.historyLabel.setValue(screen.strings().ordersHistoryLabel());
        layout.historyButton.setOnClickListener(new ClickListener(28));
        JobList jobList = layout.jobList;
        // The primary and secondary listeners each get their own OrderListBinder, and an adapter
        // that is already attached is refreshed after each assignment.
        jobList.primaryListener = new OrderListBinder(screen);
        Object adapter = jobList.adapter;
        if (adapter != null) {
            ((ListAdapter) adapter).refresh();
        }
        JobList sameJobList = layout.jobList;
        sameJobList.secondaryListener = new OrderListBinder(screen);
        Object sameAdapter = sameJobList.adapter;
        if (sameAdapter != null) {
            ((ListAdapter) sameAdapter).refresh();
        }
        return screen;
    }
}
