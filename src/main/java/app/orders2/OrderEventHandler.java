/*
 * Handles each stream result of the preorders screen for PreordersViewModel, with the constructor
 * index choosing the work. Offer-acceptance results become notification commands, and the first
 * counts pick the starting tab. Later counts plus the selected type become the filter bar, and
 * preference changes set the offline-preorders switch. Assigned orders produce a calendar event,
 * offer changes fire the refresh trigger, and job collections are shown. PreordersViewModel
 * switch-maps on apply, so only the stream for the latest selected type stays subscribed.
 */
package app.orders2;

import app.ui.command.PreorderCommand;
import app.ui.command.PreorderFilter;
import cache.OfferCache;
import calendarmodel.CalendarEvent;
import jobs.JobType;
import orders.Order;
import mapping.OfferMapper;
import model.DriverPreferences;
import domain.OrderStatus;
import model.StatusUpdate;
import presenter.Presenter;
import repository.JobsMapper;
import signals.Trigger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Consumer chosen by index; as a function it maps a job type to its job stream. */
public final class OrderEventHandler implements Consumer, Function {
    /**
     * 0 handles acceptance results, 1 the first counts, 2 the filter bar, 3 preferences, 4 updated
     * orders and 5 offer changes; any other value, 7 in PreordersViewModel, shows jobs.
     */
    public final int index;
    public final PreordersViewModel viewModel;

    public OrderEventHandler(PreordersViewModel preordersViewModel, int i) {
        index = i;
        viewModel = preordersViewModel;
    }

    @Override
    public void accept(Object o1) {
        switch (index) {
            case 0:
                {
                    StatusUpdate update = (StatusUpdate) o1;
                    PreordersViewModel presenter = viewModel;
                    int ordinal = update.result.ordinal();
                    // Ordinal 1 posts the failure notice, 2 asks for credit and 3 posts the
                    // subscription-switch notice; ordinal 0 and any other ordinal post nothing.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                presenter.postCommand(PreorderCommand.NOTIFY_SWITCHING_SUBSCRIPTION);
                            }
                        } else {
                            presenter.postCommand(PreorderCommand.REQUEST_ADD_CREDIT);
                        }
                    } else {
                        presenter.postCommand(PreorderCommand.NOTIFY_ORDER_STATUS_UPDATE_FAILED);
                    }
                    return;
                }
            case 1:
                {
                    O9.a_2 counts = (O9.a_2) o1;
                    PreordersViewModel model = viewModel;
                    // OFFER is chosen only when the first count is zero and the second is
                    // positive: (0, 3) gives OFFER, while (0, 0) and (2, 5) give ORDER.
                    JobType type = ((Integer) counts.b).intValue() == 0 && ((Integer) counts.c).intValue() > 0 ? JobType.OFFER
                            : JobType.ORDER;
                    // Feeding typeSubject switches the job list through the stream that
                    // PreordersViewModel builds in onResume.
                    model.typeSubject.onNext(type);
                    return;
                }
            case 2:
                {
                    O9.b_2 counts = (O9.b_2) o1;
                    PreordersViewModel presenter = viewModel;
                    Integer orderCount = (Integer) counts.b;
                    Integer offerCount = (Integer) counts.c;
                    JobType selected = (JobType) counts.e;
                    PreorderCommand command = PreorderCommand.SET_FILTER;
                    // The bar always has two entries, orders first and offers second, each paired
                    // with its count; the selected type marks the active one.
                    O9.a_2[] filters = new O9.a_2[2];
                    JobType order = JobType.ORDER;
                    filters[0] = new O9.a_2(order, orderCount);
                    JobType offer = JobType.OFFER;
                    filters[1] = new O9.a_2(offer, offerCount);
                    List list = Arrays.asList(filters);
                    presenter.postCommandWithData(command, new PreorderFilter(list, selected));
                    return;
                }
            case 3:
                {
                    PreordersViewModel presenter = viewModel;
                    DriverPreferences preferences = (DriverPreferences) presenter.settings().preferences;
                    presenter.postCommandWithData(PreorderCommand.ENABLE_PREORDERS_WHEN_OFFLINE, preferences.preordersWhenOffline);
                    return;
                }
            case 4:
                {
                    Order order = (Order) o1;
                    PreordersViewModel model = viewModel;
                    // Only ASSIGNED orders not yet flagged are handled, and the flag is set
                    // afterwards, so further emissions of the same order object post nothing.
                    if (order.status() == OrderStatus.ASSIGNED && !order.futureOrderNotified) {
                        String title = model.localization.texts().futureOrderTitle((String) model.session.driver.name.get());
                        String location = model.addressFormatter.format(order.address()).text();
                        String note = order.note();
                        Long time = order.scheduledTime();
                        // Kept on the view model so that ordinal 7 of PreordersViewModel.onEvent
                        // can add this event to the calendar later.
                        model.calendarEvent = new CalendarEvent(title, location, note, time);
                        model.postCommand(PreorderCommand.NOTIFY_FUTURE_ORDER_CREATED);
                        order.futureOrderNotified = true;
                    }
                    return;
                }
            case 5:
                {
                    PreordersViewModel model = viewModel;
                    Trigger trigger = Trigger.INSTANCE;
                    // A new Trigger makes combineLatest in PreordersViewModel emit again, so the
                    // job stream for the current type is rebuilt.
                    model.refreshTrigger.onNext(trigger);
                    return;
                }
            default:
                {
                    Collection collection = (Collection) o1;
                    PreorderCommand command = PreorderCommand.SHOW_JOBS;
                    viewModel.postCommandWithData(command, collection);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o1) {
        // ORDER reads the orders repository, and every other type reads the offer cache.
        JobType type = (JobType) o1;
        JobType orderType = JobType.ORDER;
        PreordersViewModel model = viewModel;
        Observable result;
        if (type == orderType) {
            Observable orders = model.ordersRepository.orders();
            JobsMapper mapper = new JobsMapper(0);
            result = RxJavaPlugins.onAssembly(new ObservableMap(orders, mapper));
        } else {
            OfferCache cache = model.preordersRepository.dataSource.offerCache;
            PublishSubject updates = cache.updates;
            ArrayList list = cache.store.snapshot();
            // The cache snapshot taken at this call is emitted first and each later update
            // follows, so a new subscriber gets a list straight away.
            Observable offers = Observable.concat(Observable.just(list), updates);
            OfferMapper mapper = new OfferMapper(26);
            result = RxJavaPlugins.onAssembly(new ObservableMap(offers, mapper));
        }
        return result;
    }
}
