package cancellation;

import callbacks.PresenterCallback;

import domain.OrderStatus;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.EnumSet;

import model.Amount;
import model.CancelReason;
import model.Money;

import orders.Order;

import provision.ResultStore;

import statuses.StatusMapper;

import trip.StatusChange;
import trip.TripManager;

import tripapi.StatusChangeResult;

/**
 * The driver cancelling an order from the order screen. launch() offers the reasons the order's
 * status allows; a picked reason (or the text of the driver's own) is sent as a status change to the
 * matching cancelled status (StatusMapper) through the screen's trips (the PresenterCallback). A
 * cancellation that costs a fee comes back to the listener to be confirmed, and confirmFee() sends
 * it again, confirmed. The listener hears each request start and end, and how it went; an accepted
 * cancellation is kept in the result store under the order's id.
 */
public final class CancellationHandler {
    /** The statuses in which the driver may cancel: on the way, waiting, and driving. */
    public static final EnumSet<OrderStatus> CANCELLABLE = EnumSet.of(OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING);

    public final ResultStore resultStore;
    public final PresenterCallback trips;
    public final CancellationListener listener;

    /** The order being cancelled, the reason picked and the driver's own text; null before. */
    public Order order;
    public CancelReason reason;
    public String comment;

    public CancellationHandler(ResultStore resultStore, PresenterCallback trips, CancellationListener listener) {
        this.resultStore = resultStore;
        this.trips = trips;
        this.listener = listener;
    }

    /** The driver asks to cancel the order: the reasons for its status are offered. */
    public Completable launch(Order order) {
        this.order = order;
        this.reason = null;
        this.comment = null;
        OrderStatus status = order.status();
        if (status == null || !CANCELLABLE.contains(status)) {
            listener.onCancellationError();
            return Completable.complete();
        }
        listener.onReasonChoice(reasons(status));
        return Completable.complete();
    }

    /** The reasons the driver may give in status: no passenger only once arrived, and one of their own always. */
    public static ArrayList<CancelReason> reasons(OrderStatus status) {
        ArrayList<CancelReason> reasons = new ArrayList<>();
        if (status == OrderStatus.ARRIVED) {
            reasons.add(CancelReason.NO_PASSENGER);
        }
        reasons.add(CancelReason.DRIVER_CANNOT_GO);
        reasons.add(CancelReason.CUSTOM_REASON);
        return reasons;
    }

    /** The driver picked a reason; for their own one the screen first asks for the text. */
    public Completable withReason(CancelReason reason) {
        this.reason = reason;
        if (reason == CancelReason.CUSTOM_REASON) {
            listener.onCustomReason();
            return Completable.complete();
        }
        return send(false);
    }

    /** The driver wrote the reason of their own. */
    public Completable withComment(String text) {
        this.reason = CancelReason.CUSTOM_REASON;
        this.comment = text;
        return send(false);
    }

    /** The driver agreed to the fee the cancellation costs. */
    public Completable confirmFee(Amount fee) {
        return send(true);
    }

    /** The driver decided not to cancel: what was picked is dropped. */
    public void dismiss() {
        this.reason = null;
        this.comment = null;
    }

    private Completable send(boolean confirmed) {
        Order order = this.order;
        OrderStatus target = StatusMapper.fromAction(reason);
        if (order == null || target == null || order.getInfo() == null) {
            listener.onCancellationError();
            return Completable.complete();
        }
        Money key = order.getInfo().id;
        StatusChange change = new StatusChange(target, reason);
        change.confirmed = confirmed;
        return Single.defer(() -> {
                    TripManager manager = (TripManager) trips.get();
                    manager.track(order);
                    return manager.changeStatus(key, order.status(), change, null, System.currentTimeMillis());
                })
                .doOnSubscribe(d -> listener.onWorkingChanged(true))
                .doFinally(() -> listener.onWorkingChanged(false))
                .doOnSuccess(this::onResult)
                .doOnError(error -> listener.onCancellationError())
                .ignoreElement()
                .onErrorComplete();
    }

    private void onResult(StatusChangeResult result) {
        if (result.accepted) {
            if (resultStore != null) {
                resultStore.put(result.orderKey, result.targetStatus);
            }
            listener.onCancelled();
        } else if (result.needsConfirmation()) {
            listener.onCancellationFee(result.feeToConfirm);
        } else {
            listener.onCancellationError();
        }
    }
}
