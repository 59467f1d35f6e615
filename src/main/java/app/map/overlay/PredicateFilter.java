/*
 * Tests an object with one of many checks, picked by the integer type fixed at construction. Each
 * case casts the argument to the class it expects, so an object of another class throws
 * ClassCastException. Cases using Objects.nonNull return false for null, while cases that read a
 * field or call a method on the argument throw NullPointerException instead. Any type outside 0 to
 * 25, negatives included, falls to the default check.
 */
package app.map.overlay;

import app.ride.ItemRecord;
import domain.OrderStatus;
import app.protocol.PayloadInfo;
import domain.PaymentMethod2;
import domain.ToggleState;

import leasing.Lease;

import model.Amount;
import entities.Request2;
import entities.RequestType;

import bratetix.PickerRow;

import android.service.notification.StatusBarNotification;
import android.view.View;

import app.pricing.RideStatusSets;
import app.presentation.FilterConfig;
import app.runtime.Meta;

import server.Pointer;

import orders.Offer;
import orders.Order;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * A predicate whose test is selected by the given type.
 */
public final class PredicateFilter implements Predicate {
    /**
     * Selects the switch case in test and never changes after construction.
     */
    public final int type;

    public PredicateFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object o) {
        switch (type) {
            case 0:
                {
                    // Passes only a view with non-zero height and width, so a view not yet laid
                    // out, which reports 0 by 0, is rejected.
                    View view = (View) o;
                    return view.getHeight() != 0 && view.getWidth() != 0;
                }
            case 1:
                return !((Offer) o).isActive();
            case 2:
                return ((Optional) o).isPresent();
            case 3:
                return ((ToggleState) o).enabled;
            case 4:
                return Objects.nonNull((ItemRecord) o);
            case 5:
                return Objects.nonNull((Amount) o);
            // Expects the entry value to be a Long millisecond timestamp; with the clock at
            // 10,000,000 the cutoff is 6,400,000, and only later values pass.
            case 6:
                // entries from the last hour
                return (Long) ((Map.Entry) o).getValue() > System.currentTimeMillis() - 3600000L;
            case 7:
                return !((Lease) o).isFinished();
            case 8:
                {
                    String s = (String) o;
                    return !FilterConfig.hiddenKeys.contains(s);
                }
            case 9:
                {
                    // Same hidden-key test as case 8, so both type values accept just the strings
                    // absent from FilterConfig.hiddenKeys.
                    String s = (String) o;
                    return !FilterConfig.hiddenKeys.contains(s);
                }
            case 10:
                {
                    PickerRow row = (PickerRow) o;
                    // Accepts every row, though the cast still throws for a non-PickerRow
                    // argument.
                    return true;
                }
            case 11:
                return Objects.nonNull((Pointer) o);
            case 12:
                return ((String) o).length() == 64;
            case 13:
                return Objects.nonNull((byte[]) o);
            case 14:
                return ((Offer) o).isPending();
            case 15:
                {
                    // A request with no type passes, as does one typed WASL.
                    RequestType requestType = ((Request2) o).type;
                    return requestType == null || requestType == RequestType.WASL;
                }
            case 16:
                {
                    String s = (String) o;
                    // Matches strings that begin with either an opening or a closing format tag.
                    return s.startsWith("<format") || s.startsWith("</format");
                }
            case 17:
                return ((Meta) o).state == 1;
            case 18:
                return ((Request2) o).type == RequestType.PAYOUT;
            case 19:
                return ((StatusBarNotification) o).getId() == 0;
            case 20:
                return ((Offer) o).isActive();
            case 21:
                {
                    Order order = (Order) o;
                    // Both conditions must hold: the order is active and its status is in
                    // activeStatuses.
                    if (order.isActive()) {
                        OrderStatus status = order.getStatus();
                        if (RideStatusSets.activeStatuses.contains(status)) {
                            return true;
                        }
                    }
                    return false;
                }
            case 22:
                {
                    OrderStatus status = ((Order) o).getStatus();
                    return RideStatusSets.finalStatuses.contains(status);
                }
            case 23:
                {
                    OrderStatus status = ((Order) o).getStatus();
                    return RideStatusSets.secondaryStatuses.contains(status);
                }
            case 24:
                {
                    Order order = (Order) o;
                    OrderStatus status = order.getStatus();
                    // Orders with a primary status pass outright; all others go through the
                    // conditional check below.
                    if (!RideStatusSets.primaryStatuses.contains(status)) {
                        OrderStatus currentStatus = order.getStatus();
                        if (RideStatusSets.conditionalStatuses.contains(currentStatus)) {
                            PayloadInfo payload = (PayloadInfo) order.payload;
                            // A conditional-status order passes only when it is not yet handled
                            // and its payload exists without a reference; the cast throws if the
                            // payload is not a PayloadInfo.
                            if (!order.handled && payload != null && payload.reference == null) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return true;
                }
            case 25:
                {
                    // Same final-status test as case 22.
                    OrderStatus status = ((Order) o).getStatus();
                    return RideStatusSets.finalStatuses.contains(status);
                }
            default:
                // Casting null succeeds, so null yields false, while an object that is not a
                // PaymentMethod2 throws.
                return Objects.nonNull((PaymentMethod2) o);
        }
    }
}
