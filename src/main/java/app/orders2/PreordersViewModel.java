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
import events.PreordersEvent;
import events.SettingsAction;
import flags.FeatureFlags;
import handlers.ServiceHandler;
import handlers.ServiceSupplier;
import icons.IconSet;
import jobs.Job;
import jobs.JobType;
import orders.Offer;
import orders.Order;
import lists.JobList;
import mapping.OfferMapper;
import model.DriverPreferences;
import navigation.ScreenHost;
import persistence.SaveCompletion;
import platform.ActivityProvider;
import preordersscreen.PreordersLayout;
import preordersscreen.PreordersListListener;
import preordersscreen.PreordersView;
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
import ui.ViewHost;
import view.ScreenView;
import widgets.ViewProperty;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Pre-orders screen. It lists orders or offers by the selected type, shows their counts as
 * filters, and saves the offline pre-orders preference.
 */
public final class PreordersViewModel extends BaseViewModel {
    public PreordersRepository preordersRepository;
    public OrdersRepository ordersRepository;
    public JobService jobService;
    public CalendarHelper calendar;
    public AddressFormatter addressFormatter;
    public CalendarEvent calendarEvent;
    public cg.a_2 savingDisposable;
    public final yg.b_2 refreshTrigger = yg.b_2.G(Trigger.INSTANCE);
    /**
     * Index 0 maps status results from offer acceptance to the matching commands.
     */
    public final OrderEventHandler statusHandler = new OrderEventHandler(this, 0);
    public final yg.b_2 typeSubject = yg.b_2.G(JobType.ORDER);

    public PreordersViewModel(ScreenHost host) {
        super(host);
        viewFactory = new ViewFactory(7);
    }

    @Override
    public final void onAction(BaseEvent uiEvent) throws IOException {
        PreordersEvent event = (PreordersEvent) uiEvent;
        // The case numbers follow the declaration order of SettingsAction.
        int ordinal = ((SettingsAction) event.type).ordinal();
        V4.E_2 onError = dg.e_2.f;
        Zf.b_2 subscriptions = disposables;
        Object payload = event.payload;
        switch (ordinal) {
            case 0:
                finish();
                break;
            case 1:
                {
                    Boolean enabled = (Boolean) payload;
                    boolean booleanValue = enabled;
                    int flag = FeatureFlags.value;
                    Analytics.logWithParams("Driver_Preorders_OnOff", new EventParams(booleanValue, 2));
                    SettingsStore store = settings();
                    cg.a_2 saving = store.saveDisposable;
                    // A new save starts only when no earlier save is still running.
                    if (saving == null || saving.d()) {
                        // The change goes into the result of copy() and reaches the store only
                        // through save.
                        DriverPreferences preferences = ((DriverPreferences) store.preferences).copy();
                        preferences.preordersWhenOffline = enabled;
                        Yf.a_2 save = store.save(preferences);
                        ErrorPredicate predicate = new ErrorPredicate(23);
                        Yf.a_2 guardedSave = w2.B_2.j(new hg.a_2(3, save, predicate));
                        Yf.a_2 cachedSave = w2.B_2.j(new hg.c_2(guardedSave));
                        // pendingSave is set before saveDisposable. So whenever awaitPendingSave
                        // sees a live saveDisposable, pendingSave already belongs to that save.
                        store.pendingSave = cachedSave;
                        SaveCompletion completion = new SaveCompletion(store, 2);
                        Yf.a_2 completedSave = w2.B_2.j(new hg.i_2(cachedSave, completion, 0));
                        ErrorPredicate finalPredicate = new ErrorPredicate(23);
                        store.saveDisposable = (cg.a_2) w2.B_2.j(new hg.a_2(3, completedSave, finalPredicate)).i();
                    }
                    // This is called even when the toggle was skipped because a save was still
                    // running, so progress shows in both cases.
                    awaitPendingSave();
                    break;
                }
            case 2:
                {
                    JobType type = (JobType) payload;
                    typeSubject.e(type);
                    break;
                }
            case 3:
                {
                    Job job = (Job) payload;
                    // Orders and offers use different service actions. Only the offer path runs
                    // JobRemovedAction when it completes. A job of any other type does nothing.
                    if (job.type() == JobType.ORDER) {
                        JobService service = this.jobService;
                        Order order = (Order) job;
                        subscriptions.b(service.runCompletable(this, new OrderAction(service, order, 0), new ServiceHandler(service, 22)).i());
                        break;
                    }
                    if (job.type() == JobType.OFFER) {
                        JobService service = this.jobService;
                        Offer offer = (Offer) job;
                        Yf.a_2 request = service.runCompletable(this, new OfferAction(service, offer, 0), new ServiceHandler(service, 19));
                        JobRemovedAction removedAction = new JobRemovedAction(9, this, job);
                        gg.f_2 observer = new gg.f_2(0, onError, removedAction);
                        request.j(observer);
                        subscriptions.b(observer);
                    }
                    break;
                }
            case 4:
                {
                    Offer offer = (Offer) payload;
                    // An offer that already has an acceptance is not sent again.
                    if (offer.acceptance != null) {
                        break;
                    }
                    subscriptions.b(preordersRepository.acceptOffer(offer).k(statusHandler, onError));
                    break;
                }
            case 5:
                preordersRepository.declineOffer((Offer) payload);
                break;
            case 6:
                {
                    JobService service = this.jobService;
                    subscriptions.b(service.runCompletable(this, new ServiceSupplier(service, 19), new ServiceCallback(service, 27)).i());
                    break;
                }
            case 7:
                Analytics.log("Preorder_AddToCalendar");
                // calendarEvent is only set when an assigned future order is notified. Until then
                // it is null.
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
        // This shows progress if a settings save from an earlier visit is still running.
        awaitPendingSave();
        Yf.l_2 orders = ordersRepository.orders();
        JobsMapper jobsMapper = new JobsMapper(0);
        Yf.l_2 orderJobs = w2.B_2.m(new lg.G_2(orders, jobsMapper, 3));
        JobFunction orderCountFunction = new JobFunction(5);
        Yf.l_2 orderCounts = w2.B_2.m(new lg.G_2(orderJobs, orderCountFunction, 3));
        OfferCache cache = preordersRepository.dataSource.offerCache;
        yg.h_2 updates = cache.updates;
        ArrayList list = cache.store.snapshot();
        Yf.l_2 offers = Yf.l_2.h(Yf.l_2.r(list), updates);
        OfferMapper offerMapper = new OfferMapper(26);
        Yf.l_2 offerJobs = w2.B_2.m(new lg.G_2(offers, offerMapper, 3));
        JobFunction offerCountFunction = new JobFunction(6);
        // Order and offer counts are built from separate pipelines and joined into one counts
        // stream. Both handler 1 and handler 2 read that stream.
        Yf.l_2 counts = Yf.l_2.d(orderCounts, w2.B_2.m(new lg.G_2(offerJobs, offerCountFunction, 3)), new JobFunction(7)).v();
        Yf.l_2 changes = store.changes;
        OrderEventHandler preferencesHandler = new OrderEventHandler(this, 3);
        V4.E_2 onError = dg.e_2.f;
        gg.i_2 preferencesObserver = new gg.i_2(preferencesHandler, onError);
        changes.f(preferencesObserver);
        Yf.l_2 orderUpdates = ordersRepository.store.feed.updatedOrders;
        OrderEventHandler orderHandler = new OrderEventHandler(this, 4);
        gg.i_2 orderObserver = new gg.i_2(orderHandler, onError);
        orderUpdates.f(orderObserver);
        Yf.l_2 offerChanges = preordersRepository.offerChanges();
        OrderEventHandler offerHandler = new OrderEventHandler(this, 5);
        gg.i_2 offerObserver = new gg.i_2(offerHandler, onError);
        offerChanges.f(offerObserver);
        V4.D_2 identity = dg.e_2.a;
        Yf.l_2 types = this.typeSubject;
        Yf.l_2 distinctTypes = types.j(identity);
        JobFunction refreshCombiner = new JobFunction(8);
        // The job list is rebuilt when the type changes or refreshTrigger fires. Index 6 acts as
        // the function that picks the order or offer stream for a type.
        Yf.l_2 jobStream = Yf.l_2.d(distinctTypes, refreshTrigger, refreshCombiner).z(new OrderEventHandler(this, 6)).z(new JobFunction(9));
        OrderEventHandler jobsHandler = new OrderEventHandler(this, 7);
        gg.i_2 jobsObserver = new gg.i_2(jobsHandler, onError);
        jobStream.f(jobsObserver);
        Yf.l_2 firstCounts = counts.A();
        // Handler 1 picks the starting type from the counts.
        OrderEventHandler initialTypeHandler = new OrderEventHandler(this, 1);
        gg.i_2 initialTypeObserver = new gg.i_2(initialTypeHandler, onError);
        firstCounts.f(initialTypeObserver);
        // Handler 2 posts the filter list built from the counts and the selected type.
        Yf.l_2 filters = Yf.l_2.d(counts, types, new JobFunction(4));
        OrderEventHandler filterHandler = new OrderEventHandler(this, 2);
        gg.i_2 filterObserver = new gg.i_2(filterHandler, onError);
        filters.f(filterObserver);
        // All six observers are kept in disposables.
        Zf.c_2[] subscriptions = {preferencesObserver, orderObserver, offerObserver, jobsObserver, initialTypeObserver, filterObserver};
        disposables.b(subscriptions);
    }

    @Override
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
        cg.a_2 saving = store.saveDisposable;
        Yf.a_2 pending;
        // A disposed or absent saveDisposable means no save is running, and then nothing is shown.
        if (saving != null && !saving.d()) {
            pending = store.pendingSave;
        } else {
            pending = null;
        }
        if (pending != null) {
            postCommandWithData(PreorderCommand.SHOW_PROGRESS, Boolean.TRUE);
            ProgressAction action = new ProgressAction(this, 8);
            // The previous wait is replaced here, and onStop releases the current one.
            savingDisposable = (cg.a_2) w2.B_2.j(new hg.i_2(pending, action, 0)).i();
        }
    }

    @Override
    public final ScreenView createView(ViewHost host) {
        AppComponent component = settings().component;
        PreordersView screen = new PreordersView(host, 0);
        screen.addressFormatter = (AddressFormatter) component.addressFormatterProvider.get();
        PreordersLayout layout = (PreordersLayout) screen.layout;
        ViewProperty backButton = layout.backButton;
        IconSet icons = screen.icons;
        backButton.setValue(icons.icon("ARROW_LEFT"));
        layout.title.setValue(screen.strings().preordersTitle());
        layout.subtitle.setValue(screen.strings().preordersSubtitle());
        layout.historyIcon.setValue(icons.icon("IC_ORDERS_HISTORY"));
        layout.historyLabel.setValue(screen.strings().ordersHistoryLabel());
        layout.historyButton.setOnClickListener(new ClickListener(28));
        JobList jobList = layout.jobList;
        jobList.primaryListener = new PreordersListListener(screen);
        Object adapter = jobList.adapter;
        if (adapter != null) {
            ((ListAdapter) adapter).refresh();
        }
        JobList sameJobList = layout.jobList;
        // The same list gets a secondary listener as well. The adapter is refreshed after each
        // assignment only when it already exists.
        sameJobList.secondaryListener = new PreordersListListener(screen);
        Object sameAdapter = sameJobList.adapter;
        if (sameAdapter != null) {
            ((ListAdapter) sameAdapter).refresh();
        }
        return screen;
    }
}
