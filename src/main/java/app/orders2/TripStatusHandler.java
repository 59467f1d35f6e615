package app.orders2;

import domain.OrderStatus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.concurrent.TimeUnit;

import orders.Order;

import rxutils.SubscriptionUtils;

import status.StatusHandler;

/**
 * The common part of the trip page's status handlers: the swipe opens only once the status is a
 * few seconds old (deadline: the time the order entered the status plus the handler's wait). Until
 * then the swipe shows the countdown, ticking once a second; while a request runs it stays closed.
 */
public abstract class TripStatusHandler implements StatusHandler {
    public final DriverOnTheWayController controller;
    public final long deadline;

    protected TripStatusHandler(DriverOnTheWayController controller, OrderStatus status, long wait) {
        this.controller = controller;
        orders.StatusChange entered = controller.order.findStatusChange(status, false);
        // An order without the status in its history counts as having entered it now.
        long since = entered != null ? entered.time : now();
        this.deadline = since + wait;
    }

    /** The clock the deadline is measured with (ms). */
    public long now() {
        return controller.environment.clock.millis();
    }

    public String text(int id) {
        return controller.appContext.context.getString(id);
    }

    @Override
    public void update() {
        DriverOnTheWayController controller = this.controller;
        long remaining = deadline - now();
        if (controller.inProgress) {
            stopTimer();
            controller.countdownMillis = null;
            controller.setSwipeEnabled(false);
        } else if (remaining > 0L) {
            controller.countdownStart = now();
            controller.countdownMillis = remaining;
            controller.setSwipeEnabled(false);
            startTimer();
        } else {
            stopTimer();
            controller.countdownMillis = null;
            controller.setSwipeEnabled(true);
        }
        controller.updateSwipeValue();
    }

    private void startTimer() {
        LambdaObserver running = controller.timerObserver;
        if (running != null && !running.isDisposed()) {
            return;
        }
        LambdaObserver ticks = new LambdaObserver<Long>(tick -> update(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        Observable.interval(1L, TimeUnit.SECONDS, controller.environment.mainScheduler()).subscribe(ticks);
        controller.timerObserver = ticks;
    }

    private void stopTimer() {
        SubscriptionUtils.dispose(controller.timerObserver);
        controller.timerObserver = null;
    }

    @Override
    public void release() {
        stopTimer();
    }

    /** A call goes through the call confirmation (REQUEST_CONFIRM_CALL, then MAKE_CALL). */
    @Override
    public void onCall() {
        controller.sendCommand(app.ui.command.OrderCommand.REQUEST_CONFIRM_CALL);
    }

    @Override
    public void onLocationChanged() {
    }

    /** The order's notes show while the details are collapsed and the order has a comment. */
    protected boolean showNotes() {
        return controller.hasOrderComment && !controller.expanded;
    }

    protected Order order() {
        return controller.order;
    }
}
