/*
 * Holds one operand and a kind number, and tests a stream element against that operand in a way
 * picked by kind. Each kind casts both the element and the operand to its own types, so a
 * mismatched pair throws ClassCastException. Kind 0 is used by
 * PriceCalculator.sumAdditionalCharges to keep only the charge rules of one ChargeKind.
 */
package app.pricing;

import domain.OrderStatus;

import app.domain.ChargeKind;
import app.domain.ChargeRule;
import model.Money;

import app.session.Session;

import app.notifications.Notification;

import app.notifications.queue.NotificationQueue;

import app.orders.model.OrderKey;

import app.orders.blocklist.OrderKeyBlocklist;

import app.query.DnsQuery;
import app.dns.DnsResponse;
import app.dns.DohSource;

import orders.Order;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate that dispatches on {@link #kind}.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public FilterPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object arg0) {
        boolean flag = false;
        Object operand = this.operand;
        switch (kind) {
            case 0:
                return ((ChargeRule) arg0).kind == (ChargeKind) operand;
            case 1:
                Session session = (Session) arg0;
                Session session2 = (Session) operand;
                // Throws NullPointerException when the operand is null; the test itself then
                // compares the two sessions by reference.
                session2.getClass();
                return session != session2;
            case 2:
                // Only the first element of the operand array is used as the prefix.
                return ((String) arg0).startsWith(((String[]) operand)[0]);
            case 3:
                Notification notification = (Notification) arg0;
                return !((NotificationQueue) operand).handled.contains(notification);
            case 4:
                OrderKey key = (OrderKey) arg0;
                return !((OrderKeyBlocklist) operand).blocked.contains(key);
            case 5:
                return ((DnsResponse) arg0).source == (DohSource) operand;
            case 6:
                // Objects.equals makes two null ids count as a match.
                return Objects.equals(((DnsResponse) arg0).id, ((DnsQuery) operand).id);
            default:
                Order order = (Order) arg0;
                Money money1 = ((Order) operand).getSummary().money;
                Money money2 = order.getSummary().money;
                Money noMoney = Money.NONE;
                // An order passes only when its summary money differs from the operand order's and
                // its status is STARTED, ARRIVED or TRANSFERRING.
                if (!Objects.equals(money1, money2)) {
                    OrderStatus status = order.status();
                    if (RideStatusSets.driverActiveStatuses.contains(status)) {
                        flag = true;
                    }
                }
                return flag;
        }
    }
}
