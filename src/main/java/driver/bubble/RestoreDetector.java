/*
 * Turns order and runtime-event streams into mapped runtime events. With kind 0, it compares an
 * order's transferring time against the server clock and the tracker's elapsed-realtime readings
 * and emits app-restore and device-reboot events for that order. With any other kind, it sends one
 * runtime event out for every tracked order id. In both cases the events pass through an
 * EventMapper bound to the server clock.
 */
package driver.bubble;

import mappers.EventMapper;
import orders.Order;
import domain.OrderStatus;
import protocol.RuntimeEvent;
import orders.StatusChange;
import time.ServerClock;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RestoreDetector implements Function {
    public final int kind;
    public final RecaptchaHandle tracker;
    public final ServerClock clock;

    public RestoreDetector(RecaptchaHandle recaptchaHandle, ServerClock serverClock, int i) {
        this.kind = i;
        this.tracker = recaptchaHandle;
        this.clock = serverClock;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Order order = (Order) obj;
                RecaptchaHandle recaptchaHandle = this.tracker;
                // The elapsed reading and the server time are each read once per order, so both
                // checks use the same pair of readings.
                long longValue = (Long) recaptchaHandle.elapsedRealtime.get();
                ServerClock serverClock = this.clock;
                long now = serverClock.now();
                StatusChange transferring = order.findStatusChange(OrderStatus.TRANSFERRING, true);
                Long transferringTime = transferring != null ? transferring.time : null;
                if (transferringTime == null) {
                    // Never transferring: nothing to compare the clocks against.
                    return Observable.empty();
                }
                // Example, with all values in one unit: transferring at 1,000, server now 1,500,
                // tracker start elapsed 200 and elapsed now 400. sinceTransferring (500) exceeds
                // sinceStart (200), so a restore is reported. Now minus elapsed, 1,100, estimates
                // when the elapsed clock started; it is later than 1,000, so a reboot is reported
                // too, and one order can yield both events.
                long sinceTransferring = now - transferringTime;
                long sinceStart = longValue - recaptchaHandle.startElapsed;
                MaybeEmpty empty = MaybeEmpty.INSTANCE;
                // Compares server time against elapsed realtime to detect app restores and device reboots
                Observable events = Observable.merge((sinceTransferring > sinceStart ? Maybe.just(RuntimeEvent.APP_RESTORED_DETECTED) : RxJavaPlugins.onAssembly(empty)).toObservable(),
                        (now - longValue > transferringTime ? Maybe.just(RuntimeEvent.DEVICE_REBOOT_DETECTED) : RxJavaPlugins.onAssembly(empty)).toObservable());
                EventMapper mapper = new EventMapper(3, order, serverClock);
                events.getClass();
                return RxJavaPlugins.onAssembly(new ObservableMap(events, mapper));
            default:
                RuntimeEvent runtimeEvent = (RuntimeEvent) obj;
                // fromIterable reads the set at subscription time, so ids added later are not
                // included, and an empty set completes without any events.
                Observable trackedIds = Observable.fromIterable(this.tracker.trackedOrderIds);
                EventMapper eventMapper = new EventMapper(4, runtimeEvent, this.clock);
                trackedIds.getClass();
                return RxJavaPlugins.onAssembly(new ObservableMap(trackedIds, eventMapper));
        }
    }
}
