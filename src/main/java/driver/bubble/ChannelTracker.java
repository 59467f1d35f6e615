/*
 * Bridges driver-session streams to the presenter. As a consumer it turns order marks and order
 * statistics into protocol messages sent through the presenter, logs errors from enabling
 * channels, or switches the location filter. As a function it maps sync signals to the current
 * session info, order-list messages to Order lists, and an optional amount to a CellInfo. The kind
 * given at construction picks the branch in both methods, so an input of the wrong type for that
 * kind fails with a ClassCastException. The presenter is the only shared state; the code reads its
 * logger, order context, driver profile and session info.
 */
package driver.bubble;

import app.dispatch3.DriverSessionPresenter;
import app.core.EntryContext;
import extras.OrderExtras;
import model.Amount;
import model.KeyValue;
import model.Money;
import orders.Order;
import presenter.ErrorFilter;
import model.CellInfo;
import model.DriverProfile;
import protocol.OrderEventMessage;
import protocol.OrderListMessage;
import protocol.OrderStatisticsMessage;
import app.protocol.PayloadInfo;
import model.SessionInfo;
import signals.SyncSignal;
import stats.LocationStatistics;
import stats.OrderMark;
import stats.OrderStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Optional;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ChannelTracker implements Consumer, Function {
    /**
     * Picks the branch in accept and apply: accept handles 0, 1 and 3 and treats any other value
     * as a Boolean, while apply handles 2 and 4 and treats any other value as an Optional.
     */
    public final int kind;
    public final DriverSessionPresenter presenter;

    public ChannelTracker(DriverSessionPresenter driverSessionPresenter, int i) {
        this.kind = i;
        this.presenter = driverSessionPresenter;
    }

    /**
     * Sends are fire-and-forget. onErrorComplete turns a failed send into completion, and the
     * subscription is not kept, so a failed message is neither retried nor logged here.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        DriverSessionPresenter driverSessionPresenter = this.presenter;
        switch (i) {
            case 0:
                OrderMark orderMark = (OrderMark) obj;
                driverSessionPresenter.getClass();
                Money markedOrderId = orderMark.orderId;
                Long time = orderMark.time;
                // The mark's order id, type and time are copied unchanged into a new event
                // message.
                OrderEventMessage eventMessage = new OrderEventMessage();
                eventMessage.orderId = markedOrderId;
                eventMessage.type = orderMark.type;
                eventMessage.time = time;
                driverSessionPresenter.send(eventMessage).onErrorComplete().subscribe();
                return;
            case 1:
                OrderStatistics orderStatistics = (OrderStatistics) obj;
                driverSessionPresenter.getClass();
                Money orderId = orderStatistics.orderId;
                OrderStatisticsMessage statisticsMessage = new OrderStatisticsMessage();
                statisticsMessage.orderId = orderId;
                // Location statistics are sent as string key-value pairs in a fixed order, and
                // String.valueOf renders each number, so a ratio such as 0.05 is sent as "0.05".
                LinkedList linkedList = new LinkedList();
                LocationStatistics locationStatistics = orderStatistics.locations;
                linkedList.add(new KeyValue("noLocationsTime", String.valueOf(locationStatistics.noLocationsTime)));
                linkedList.add(new KeyValue("noLocationTimePercent", String.valueOf(locationStatistics.noLocationTimePercent)));
                linkedList.add(new KeyValue("locationFrom0MetersCount", String.valueOf(locationStatistics.locationFrom0MetersCount)));
                linkedList.add(new KeyValue("locationsFrom100MetersCount", String.valueOf(locationStatistics.locationsFrom100MetersCount)));
                linkedList.add(new KeyValue("locationsFrom500MetersCount", String.valueOf(locationStatistics.locationsFrom500MetersCount)));
                linkedList.add(new KeyValue("locationsFrom1000MetersCount", String.valueOf(locationStatistics.locationsFrom1000MetersCount)));
                // appStandbyBucket is the only optional pair and is left out when the bucket is
                // null, so the receiver sees either six or seven params.
                if (orderStatistics.standbyBucket != null) {
                    linkedList.add(new KeyValue("appStandbyBucket", orderStatistics.standbyBucket));
                }
                statisticsMessage.params = linkedList;
                driverSessionPresenter.send(statisticsMessage).onErrorComplete().subscribe();
                return;
            case 3:
                Throwable th = (Throwable) obj;
                driverSessionPresenter.getClass();
                // Errors that ErrorFilter marks as ignored are dropped without a trace; all others
                // are logged with their stack trace.
                if (!ErrorFilter.isIgnored(th)) {
                    driverSessionPresenter.logger.error("Error on enabling channels.", th);
                }
                return;
            default:
                // Any kind other than 0, 1 and 3 ends up here and expects a Boolean; unboxing a
                // null would throw a NullPointerException.
                driverSessionPresenter.locationFilter.enabled = ((Boolean) obj).booleanValue();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        DriverSessionPresenter driverSessionPresenter = this.presenter;
        switch (i) {
            case 2:
                SyncSignal signal = (SyncSignal) obj;
                // The signal content is not used. The result is empty until the session info arrives.
                return Optional.ofNullable((SessionInfo) driverSessionPresenter.sessionInfo);
            case 4:
                OrderListMessage orderListMessage = (OrderListMessage) obj;
                ArrayList arrayList = orderListMessage.orders;
                Single single;
                // A message without an order list yields an empty list instead of an error, so
                // both branches give downstream a list.
                if (arrayList == null) {
                    single = Single.just(Collections.emptyList());
                } else {
                    EntryContext orderContext = driverSessionPresenter.orderContext;
                    // The list is sized to the input. Each PayloadInfo becomes one Order, in the
                    // same order, bound to the presenter's order context and given extras built
                    // from the payload's extra field.
                    ArrayList arrayList2 = new ArrayList(arrayList.size());
                    for (PayloadInfo payloadInfo : (ArrayList<PayloadInfo>) arrayList) {
                        Order order = new Order(orderContext, payloadInfo);
                        order.extras = new OrderExtras(payloadInfo.extra);
                        arrayList2.add(order);
                    }
                    single = Single.just(arrayList2);
                }
                return single;
            default:
                // Wraps a single amount in a CellInfo with the empty order id. When the Optional
                // is empty, the fallback is a zero Amount in the driver profile's currency, or
                // null if no profile is loaded. orElse evaluates its argument first, so the
                // fallback is built even when the Optional holds a value.
                Optional optional = (Optional) obj;
                driverSessionPresenter.getClass();
                CellInfo cellInfo = new CellInfo();
                cellInfo.orderId = Money.EMPTY;
                cellInfo.amounts = Collections.singletonList((Amount) optional.orElse((DriverProfile) driverSessionPresenter.driverProfile != null
                        ? new Amount(Long.valueOf(0L), ((DriverProfile) driverSessionPresenter.driverProfile).currency) : null));
                return cellInfo;
        }
    }
}
