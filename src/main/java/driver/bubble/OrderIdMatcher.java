/*
 * Matches and looks up data by a fixed order id, with the kind set at construction picking the
 * input shape. test compares the id held in an Order, a Pair2, a ConfigPair or an OrderUpdate. The
 * one-argument apply either filters a list or reads an OrderCache record. The two-argument apply
 * combines a message and optional details into an OrderEntry for this id.
 */
package driver.bubble;

import app.chatcache.EntryMatcher;
import app.config.ConfigPair;
import cache.OrderCache;
import app.tuple.Pair2;
import model.Money;
import model.OrderDetails;
import orders.Order;
import orders.OrderEntry;
import protocol.OrderMessage;
import protocol.OrderRecord;
import protocol.OrderUpdate;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class OrderIdMatcher implements Predicate, Function, BiFunction {
    public final int kind;
    public final Money orderId;

    public OrderIdMatcher(Money money, int i) {
        this.kind = i;
        this.orderId = money;
    }

    @Override
    public boolean test(Object obj) {
        Money money = this.orderId;
        // Kinds 0 to 3 call equals on the input's id, so a null id there throws; the default
        // branch uses Objects.equals, which also matches when both ids are null.
        switch (this.kind) {
            case 0:
                return ((Order) obj).getInfo().id.equals(money);
            case 1:
                return ((Money) ((Pair2) obj).second).equals(money);
            case 2:
                return ((ConfigPair) obj).first.equals(money);
            case 3:
                return ((OrderUpdate) obj).header.orderId.equals(money);
            default:
                Money id = ((Order) obj).getInfo().id;
                Money empty = Money.EMPTY;
                return Objects.equals(id, money);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                // Builds a new list of the entries that EntryMatcher kind 5 accepts for this id;
                // the input list is not changed.
                return (List) ((List) obj).stream().filter(new EntryMatcher(this.orderId, 5)).collect(Collectors.toList());
            default:
                // Any kind other than 5 treats the input as an OrderCache and returns its record
                // for this id.
                return (OrderRecord) ((OrderCache) obj).records.get(this.orderId);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        OrderMessage orderMessage = (OrderMessage) obj;
        // An empty Optional becomes null details, so an OrderEntry can exist without details.
        OrderDetails orderDetails = (OrderDetails) ((Optional) obj2).orElse(null);
        return new OrderEntry(this.orderId, orderMessage, orderDetails);
    }
}
