package driver.bubble;

import mappers.EventMapper;
import orders.Order;
import domain.OrderStatus;
import protocol.RuntimeEvent;
import protocol.StatusChange;
import time.ServerClock;

/**
 * Kind 0 maps an order to restore and reboot events. Other kinds map one runtime event onto every
 * tracked order id.
 */
public final class RestoreDetector implements bg.h_2 {
    public final int kind;
    public final RecaptchaHandle tracker;
    public final ServerClock clock;

    public RestoreDetector(RecaptchaHandle recaptchaHandle, ServerClock serverClock, int i) {
        this.kind = i;
        this.tracker = recaptchaHandle;
        this.clock = serverClock;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0:
                Order order = (Order) obj;
                RecaptchaHandle recaptchaHandle = this.tracker;
                long longValue = (Long) recaptchaHandle.elapsedRealtime.get();
                ServerClock serverClock = this.clock;
                long now = serverClock.now();
                StatusChange transferring = order.findStatusChange(OrderStatus.TRANSFERRING, true);
                Long transferringTime = transferring != null ? transferring.time : null;
                // Example: transfer began 600000 ms ago by the server clock, but this process
                // counted only 100000 ms since startElapsed. The order predates the process, so a
                // restore is reported.
                long sinceTransferring = now - transferringTime;
                long sinceStart = longValue - recaptchaHandle.startElapsed;
                // now minus elapsed realtime estimates server time at boot. If that is later than
                // the transferring time, the device booted during the order. Both events can be
                // emitted for one order.
                jg.j empty = jg.j.a;
                // Compares server time against elapsed realtime to detect app restores and device reboots
                Yf.l_2 events = Yf.l_2.t((sinceTransferring > sinceStart ? Yf.g_2.j(RuntimeEvent.APP_RESTORED_DETECTED) : w2.B_2.l(empty)).s(),
                        (now - longValue > transferringTime ? Yf.g_2.j(RuntimeEvent.DEVICE_REBOOT_DETECTED) : w2.B_2.l(empty)).s());
                EventMapper mapper = new EventMapper(3, order, serverClock);
                events.getClass();
                return w2.B_2.m(new lg.G_2(events, mapper, 3));
            default:
                RuntimeEvent runtimeEvent = (RuntimeEvent) obj;
                Yf.l_2 trackedIds = Yf.l_2.q(this.tracker.trackedOrderIds);
                EventMapper eventMapper = new EventMapper(4, runtimeEvent, this.clock);
                trackedIds.getClass();
                return w2.B_2.m(new lg.G_2(trackedIds, eventMapper, 3));
        }
    }
}
