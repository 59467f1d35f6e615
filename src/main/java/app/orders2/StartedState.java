/*
 * Drives the screen after the trip is started, until the driver swipes to report arrival. It
 * builds a PendingCommand around a BehaviorSubject that starts empty and starts that command with
 * the order's timer value. Each distinct value of the subject goes to a TaskDispatcher. Release
 * pushes an empty value, cancels the command and then ends the subscription.
 */
package app.orders2;

import app.ui.command.OrderCommand;
import domain.OrderStatus;
import session.OrderEvent;
import app.dispatch3.TaskDispatcher;
import settings.AppSettings;
import states.BaseState;

import java.util.Optional;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class StartedState extends BaseState implements PickupViewModel {
    public final DriverOnTheWayController host;
    public final BehaviorSubject pending;
    public final long deadline;
    public final LambdaObserver subscription;

    public StartedState(DriverOnTheWayController host) {
        this.host = host;
        super(host);
        // The timeout is capped at 15 s, so the deadline is the start time plus at most 15,000 ms.
        long timeout = Math.min(15_000L, AppSettings.instance.timeoutMillis);
        this.pending = BehaviorSubject.createDefault(Optional.empty());
        this.deadline = host.order.statusTime(OrderStatus.STARTED) + timeout;
        updateFlags();
        Boolean enabled = Boolean.TRUE;
        host.setFlag(OrderCommand.SET_SWIPE_STATUS, enabled);
        host.setFlag(OrderCommand.SHOW_NAVIGATION, enabled);
        // Must be assigned before restartTimer, which starts this command.
        host.pendingCommand = new PendingCommand(host, host.scheduler, host.appConfig, this.pending);
        restartTimer();
        // distinctUntilChanged drops repeated values, so the dispatcher runs only when the value
        // changes.
        Observable updates = this.pending.distinctUntilChanged(Functions.identity());
        TaskDispatcher dispatcher = new TaskDispatcher(this, 14);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver observer = new LambdaObserver(dispatcher, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        updates.subscribe(observer);
        this.subscription = observer;
    }

    @Override
    public final void submit() {
        this.host.changeOrderStatus(new OrderEvent(OrderStatus.ARRIVED, null));
    }

    @Override
    public final long getDeadline() {
        return this.deadline;
    }

    @Override
    public final String getActionLabel() {
        return this.host.appContext.context.getString(com.lanviren.taxi.driver.R.string.on_the_way_swipe_arrived);
    }

    @Override
    public final void release() {
        super.release();
        // Emitted while still subscribed, so the dispatcher sees the return to empty unless the
        // value was already empty.
        this.pending.onNext(Optional.empty());
        this.host.pendingCommand.cancel();
        t3.c_2.g(this.subscription);
    }

    @Override
    public final void restartTimer() {
        DriverOnTheWayController host = this.host;
        // Restarts the countdown from the order's current timer value.
        host.pendingCommand.start(host.order.timerValue(), null);
    }

    @Override
    public final void updateFlags() {
        host.setFlag(OrderCommand.SHOW_NOTES, host.hasOrderComment && !host.expanded);
        host.setFlag(OrderCommand.SHOW_CUSTOMER_NOTIFIED, Boolean.FALSE);
    }

    /** The order screen the pickup countdown is shown on. */
    @Override
    public screen.Screen getDispatcher() {
        return host;
    }
}
