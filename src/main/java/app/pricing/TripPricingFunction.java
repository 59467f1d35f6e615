/*
 * Holds two constructor arguments and a selector, and applies one of six mappings to its input:
 * repricing a trip snapshot with additional charges, turning a percent adjustment into a charge
 * item, and building order rows, day headers, filter items and item rows. Each selector casts the
 * input and the held arguments to its own types, so a wrong combination throws ClassCastException.
 */
package app.pricing;

import app.common.SessionLogger;

import app.ride.ItemRecord;
import app.ride.Tariff;

import model.Amount;
import app.domain.ChargeKind;
import app.domain.ChargeRule;
import model.CurrencyCode;
import model.PaymentMethod;
import app.domain.PercentAdjustment;
import app.domain.Trip;

import app.util.CollectionUtils;
import app.util.Defaults;
import app.util.KeyedValue;
import app.util.SortedList;

import app.trip.TripSnapshot;

import app.logging.Logger;

import app.numberformat.MoneyFormatter;
import app.numberformat.NumberFormatter;
import app.numberformat.DateFormats;

import app.orders.model.OrderKey;

import app.orders.ui.DayHeaderItem;
import app.orders.ui.OrderContentItem;
import app.orders.ui.OrdersPresenter;

import app.inappmessaging.ItemRow;

import app.ui.command.PreorderFilter;

import app.sorting.SortKeyExtractor;

import app.tuple.Pair2;

import orders.Order;
import records.RecordKind;
import app.orders.OrderGroupProvider;

import texts.OrderTexts;

import app.orders.list.OrderRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/**
 * Multi-purpose function; {@link #selector} picks which mapping is applied.
 */
public final class TripPricingFunction implements Function {
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;

    /** With no arguments (ScreenFlow: the OK action of an error dialog, which only closes it). */
    public TripPricingFunction(int selector) {
        this(selector, null, null);
    }

    public TripPricingFunction(int selector, Object firstArg, Object secondArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object apply(Object arg0) {
        Amount result = null;
        Object out = null;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (selector) {
            case 0: {
                TripSnapshot snapshot = (TripSnapshot) arg0;
                Amount amount = snapshot.price;
                Logger logger = PriceCalculator.LOG;
                // With no price the snapshot is rebuilt with a null price, keeping trip, flag,
                // items and factor.
                if (amount != null) {
                    ArrayList list = (ArrayList) second;
                    boolean empty = CollectionUtils.isNullOrEmpty(list);
                    Tariff tariff = (Tariff) first;
                    // Without payment methods, applyAllCharges gets a null method, and
                    // sumAdditionalCharges then counts every transactional charge whatever its
                    // method.
                    if (empty) {
                        result = PriceCalculator.applyAllCharges(
                                tariff, amount, null);
                        out = result;
                    } else {
                        ArrayList candidates = new ArrayList<>();
                        // With methods, each one is priced separately and the candidates are
                        // ordered by the comparator; the first after sorting becomes the price,
                        // and if none was produced the price stays null.
                        for (PaymentMethod method : (ArrayList<PaymentMethod>) list) {
                            Amount charged =
                                    PriceCalculator.applyAllCharges(tariff, amount, method);
                            if (charged != null) {
                                candidates.add(charged);
                            }
                        }
                        Collections.sort(candidates, new SessionLogger(4));
                        if (candidates.size() > 0) {
                            out = candidates.get(0);
                        }
                        result = (Amount) out;
                        out = result;
                    }
                }
                List items = snapshot.items;
                double factor = snapshot.factor;
                Trip trip = snapshot.trip;
                boolean flag = snapshot.flag;
                return new TripSnapshot(result, trip, flag, items, factor);
            }
            case 1: {
                PercentAdjustment adjustment = (PercentAdjustment) arg0;
                long value = adjustment.fixedAmount;
                double percent = adjustment.percent;
                int unused = Defaults.value;
                // The percent is clamped to 0..100 and turned into a ratio; for example fixed
                // amount 50, percent 10 and base 2000 give 50 + round(2000 × 0.1) = 250, and
                // percent 150 counts as 100. A NaN percent stays NaN through max and min, fails
                // the ratio test and adds nothing.
                double ratio = Math.max(0.0, Math.min(100.0, percent)) / 100.0;
                Amount base = (Amount) second;
                if (ratio >= 0.0) {
                    value += Math.round((double) base.value.longValue() * ratio);
                }
                // A negative total yields null instead of an item; otherwise the item takes its
                // kind and note from the rule and its currency from the base.
                if (value >= 0L) {
                    ChargeRule rule = (ChargeRule) first;
                    ChargeKind kind = rule.kind;
                    Long l = Long.valueOf(value);
                    CurrencyCode currency = base.currency;
                    Amount amount = new Amount(l, currency);
                    ItemRecord record = new ItemRecord();
                    out = record;
                    record.kind = kind;
                    record.amount = amount;
                    record.adjustment = adjustment;
                    record.note = rule.note;
                }
                return out;
            }
            case 2: {
                Order order = (Order) arg0;
                MoneyFormatter moneyFormatter = (MoneyFormatter) second;
                OrderTexts detail = (OrderTexts) first;
                return new OrderRow(order, detail, moneyFormatter);
            }
            case 3: {
                Long startMillis = (Long) arg0;
                Comparator comparator =
                        Comparator.comparingLong(new SortKeyExtractor(2));
                // The new list is ordered by the long key that SortKeyExtractor(2) extracts, and
                // is returned empty for the caller to fill.
                SortedList sorted = new SortedList(comparator);
                RecordKind group = ((OrderGroupProvider) second).orderGroup();
                long longValue = startMillis.longValue();
                DayHeaderItem header = new DayHeaderItem(group, longValue);
                ArrayList entries = (ArrayList) sorted.items;
                // The header for this group and start time, keyed with the new list's items, is
                // added to the outer SortedList given as firstArg before the inner list is
                // returned.
                KeyedValue keyed = new KeyedValue(header, entries);
                ((SortedList) first).add(keyed);
                return sorted;
            }
            case 4: {
                Pair2 pair = (Pair2) arg0;
                OrdersPresenter presenter = (OrdersPresenter) first;
                // Throws NullPointerException early if no presenter was given.
                presenter.getClass();
                RecordKind group = (RecordKind) pair.first;
                int intValue = ((Integer) pair.second).intValue();
                // The item counts as selected when the filter's selected group is the pair's
                // group, compared by reference.
                boolean selected = ((PreorderFilter) second).selected == pair.first;
                OrderTexts detail = presenter.orderDetail();
                NumberFormatter formatter =
                        presenter.dependencies.numberFormatter();
                return new OrderContentItem(group, intValue, selected, detail, formatter);
            }
            default: {
                // The default selector builds an ItemRow; firstArg is the DateFormats and
                // secondArg the MoneyFormatter.
                OrderKey key = (OrderKey) arg0;
                DateFormats priceFormatter = (DateFormats) first;
                MoneyFormatter moneyFormatter = (MoneyFormatter) second;
                return new ItemRow(key, priceFormatter, moneyFormatter);
            }
        }
    }
}
