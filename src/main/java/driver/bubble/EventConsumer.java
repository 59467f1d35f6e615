/*
 * Dispatches UI and offer events to their handlers, using the kind set at construction; target and
 * extra are two bound values that each branch casts to its own types. Kind 0 runs for each live
 * offer while PendingOfferManager prunes a store snapshot. It records the offer id in the extra
 * set and then either creates or completes and sends the instant-offer analytics state in the
 * shared pendingOffers map. The other kinds forward toggle, text and click events to screens or
 * controllers, wire a payment subscription into the presenter's disposables, or parse a count from
 * a log key.
 */
package driver.bubble;

import android.view.View;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch3.TaskDispatcher;
import app.orders2.PaymentCallback;
import app.orders2.PaymentPresenter;
import app.task.MultiplexTaskHandler;
import app.ui2.TransitionConfig;
import app.wiring.LogCounter;
import app.tuple.Pair2;
import documents.DocumentItem;
import documents.DocumentsScreen;
import app.logging.Logger;
import logging.Logs;
import logs.CountConsumer;
import model.Money;
import navigation.NavigationController;
import orders.Offer;
import panels.PanelController;
import payment.PaymentOption;
import screenevents.DocumentAction;
import screenevents.DocumentEvent;
import screenevents.DocumentText;
import toggles.OrderToggleItem;
import toggles.OrderToggleScreen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.function.Consumer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class EventConsumer implements Consumer {
    /**
     * Picks the branch in accept: kinds 0 to 5 each have their own branch, and any other value
     * parses a log key.
     */
    public final int kind;
    /**
     * The type depends on kind. For example, kind 0 binds a PendingOfferManager and a HashSet of
     * order ids, and the default branch binds a LogCounter and a String key.
     */
    public final Object target;
    public final Object extra;

    public EventConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        Object obj3 = this.extra;
        switch (this.kind) {
            case 0:
                Offer offer = (Offer) obj;
                PendingOfferManager pendingOfferManager = (PendingOfferManager) obj2;
                pendingOfferManager.getClass();
                Money orderId = offer.getOrderId();
                ((HashSet) obj3).add(orderId);
                HashMap<Money, PendingOfferState> hashMap = PendingOfferManager.pendingOffers;
                PendingOfferState pendingOfferState = hashMap.get(orderId);
                // When there is no state yet, only an instant offer starts one, with a new
                // analytics event; other offers are ignored.
                if (pendingOfferState == null) {
                    if (offer.isInstant()) {
                        hashMap.put(orderId, new PendingOfferState(pendingOfferManager.session.event("instant_offer_answering")));
                    }
                    return;
                } else if (!offer.isExpiredAt(pendingOfferManager.clock.now()) && offer.isAnswered()) {
                    pendingOfferState.tracker.put("via_bubble", String.valueOf(pendingOfferState.viaBubble));
                    // Answer codes map as 1 to not_specified, 2 to accept, 3 to reject and 4 to
                    // bid; any other value throws a NullPointerException. Example: viaBubble true
                    // with answer 3 sends via_bubble "true" and answer "reject".
                    int i = pendingOfferState.answer;
                    String answer;
                    if (i == 1) {
                        answer = "not_specified";
                    } else if (i == 2) {
                        answer = "accept";
                    } else if (i == 3) {
                        answer = "reject";
                    } else if (i == 4) {
                        answer = "bid";
                    } else {
                        throw null;
                    }
                    pendingOfferState.tracker.put("answer", answer);
                    pendingOfferState.tracker.send();
                    // Once the state is removed, a later snapshot of the same instant offer starts
                    // a fresh state instead of resending this one.
                    hashMap.remove(orderId);
                    return;
                } else {
                    return;
                }
            case 1:
                // The Boolean toggle value is paired with the bound item's order id in a Pair2,
                // which is handed to the screen's toggleEvents.
                Boolean bool = (Boolean) obj;
                ((OrderToggleScreen) obj2).toggleEvents.e(new Pair2(((OrderToggleItem) obj3).orderId, bool));
                return;
            case 2:
                // The clicked view is ignored; only the bound TransitionConfig is used.
                View view = (View) obj;
                ((NavigationController) obj2).startTransition((TransitionConfig) obj3);
                return;
            case 3:
                String text = (String) obj;
                DocumentsScreen documentsScreen = (DocumentsScreen) obj2;
                documentsScreen.getClass();
                // The text is tagged with the bound item's document id and sent as a
                // SET_DOCUMENT_TEXT event.
                DocumentText documentText = new DocumentText(((DocumentItem) obj3).documentId, text);
                documentsScreen.actions.e(new DocumentEvent(DocumentAction.SET_DOCUMENT_TEXT, documentText));
                return;
            case 4:
                // As in kind 2, the view is ignored and the panel controller runs the bound
                // transition.
                View clickedView = (View) obj;
                ((PanelController) obj2).startTransition((TransitionConfig) obj3);
                return;
            case 5:
                // Builds by hand a chain equal to tariffRequests filtered by TaskDispatcher kind
                // 11 for this payment option, then a doOnNext that runs MultiplexTaskHandler kind
                // 12, then a doOnError that runs PaymentCallback kind 7.
                DriverSessionPresenter driverSessionPresenter = (DriverSessionPresenter) obj;
                PaymentPresenter paymentPresenter = (PaymentPresenter) obj2;
                paymentPresenter.getClass();
                Observable tariffRequests = driverSessionPresenter.tariffRequests;
                PaymentOption paymentOption;
                TaskDispatcher taskDispatcher = new TaskDispatcher(paymentOption = (PaymentOption) obj3, 11);
                tariffRequests.getClass();
                Observable filtered = RxJavaPlugins.onAssembly(new ObservableFilter(tariffRequests, taskDispatcher));
                MultiplexTaskHandler handler = new MultiplexTaskHandler(12, paymentPresenter, paymentOption);
                io.reactivex.rxjava3.functions.Consumer emptyAction = Functions.emptyConsumer();
                Action emptyConsumer = Functions.EMPTY_ACTION;
                filtered.getClass();
                // ObservableDoOnEach takes onNext, onError, onComplete and onAfterTerminate in
                // that order. Here the handler fills the onNext slot and the other slots are
                // no-ops, whatever the local names say.
                Observable handled = RxJavaPlugins.onAssembly(new ObservableDoOnEach(filtered, handler, emptyAction, emptyConsumer, Functions.EMPTY_ACTION));
                PaymentCallback callback = new PaymentCallback(paymentPresenter, 7);
                handled.getClass();
                // In this stage the callback fills the onError slot, so it sees an error before
                // the error continues to the observer's ON_ERROR_MISSING handler.
                Observable observed = RxJavaPlugins.onAssembly(new ObservableDoOnEach(handled, emptyAction, callback, emptyConsumer, Functions.EMPTY_ACTION));
                observed.getClass();
                io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
                LambdaObserver observer = new LambdaObserver(emptyAction, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                observed.subscribe(observer);
                Disposable[] disposables = {observer};
                // The observer is added to the presenter's disposables, which ties the
                // subscription's lifetime to the presenter; it is not stored anywhere else.
                paymentPresenter.disposables.addAll(disposables);
                return;
            default:
                String key = (String) obj3;
                Integer integer = (Integer) obj;
                LogCounter logCounter = (LogCounter) obj2;
                logCounter.getClass();
                Optional optional;
                // Example: the key "x_aQ5" splits to "aQ5" and then to "5", giving 5. A key
                // without "_", a key with nothing after "Q" (split drops the trailing empty
                // string), or a non-number such as "x_Qz" is caught and logged as a warning. The
                // Optional is then left empty, so CountConsumer does not run.
                try {
                    Logger logger = Logs.LOGGER;
                    // The count follows the "Q" of the part after the first "_"
                    optional = Optional.ofNullable(Integer.valueOf(key.split("_")[1].split("Q")[1]));
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    Logs.LOGGER.warn(e, "LogManagementUtils getCountAsIntOptional({}): {}", new Object[]{key, e.getClass().getSimpleName()});
                    optional = Optional.empty();
                }
                optional.ifPresent(new CountConsumer(logCounter, integer, key));
                return;
        }
    }
}
