package states;

import app.orders2.DriverOnTheWayController;
import app.ui.command.OrderCommand;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.concurrent.TimeUnit;

import rxutils.SubscriptionUtils;

import status.StatusHandler;

/**
 * The common part of the trip page's order states (StartedState, ArrivedState, TransferringState):
 * the swipe opens only at the state's deadline; until then it shows the countdown, ticking once a
 * second, and while a request runs it stays closed. A swipe submits the state, a call goes through
 * the call confirmation, and the refresh task (TickTask kind 2) redraws the state's flags.
 */
public abstract class BaseState implements StatusHandler, Runnable {
    public final DriverOnTheWayController controller;

    protected BaseState(DriverOnTheWayController controller) {
        this.controller = controller;
    }

    /** The driver swiped: the order moves on (or the page asks to confirm first). */
    public abstract void submit();

    /** When the swipe opens (ms, the controller's clock). */
    public abstract long getDeadline();

    /** The swipe's text in this state. */
    public abstract String getActionLabel();

    /** Shows the flags of this state on the page. */
    public abstract void updateFlags();

    /** The driver's location changed; only states that watch it act. */
    public void onLocationUpdate() {
    }

    /** A call goes through the call confirmation (REQUEST_CONFIRM_CALL, then MAKE_CALL). */
    public void onCallRequested() {
        controller.sendCommand(OrderCommand.REQUEST_CONFIRM_CALL);
    }

    /** Starts the state's countdown over. */
    public void restartTimer() {
        update();
    }

    @Override
    public void onSwipe() {
        submit();
    }

    @Override
    public void onCall() {
        onCallRequested();
    }

    @Override
    public String swipeText() {
        return getActionLabel();
    }

    @Override
    public void refreshView() {
        updateFlags();
    }

    @Override
    public void onLocationChanged() {
        onLocationUpdate();
    }

    /** The refresh task fired. */
    @Override
    public void run() {
        updateFlags();
    }

    @Override
    public void update() {
        DriverOnTheWayController controller = this.controller;
        long now = controller.appConfig.now();
        long remaining = getDeadline() - now;
        if (controller.inProgress) {
            stopTimer();
            controller.countdownMillis = null;
            controller.setSwipeEnabled(false);
        } else if (remaining > 0L) {
            controller.countdownStart = now;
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
        LambdaObserver<?> running = controller.timerObserver;
        if (running != null && !running.isDisposed()) {
            return;
        }
        LambdaObserver<Long> ticks = new LambdaObserver<>(tick -> update(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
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
}
