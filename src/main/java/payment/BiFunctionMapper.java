/*
 * A single BiFunction whose behaviour is fixed by the integer type given at construction; apply
 * switches on it and casts both arguments to the types that branch expects. Most branches pair a
 * screen event with its argument into an update object. Others read a string or long from a
 * LogBundle, compare two DisplayItem, Value or LabeledValue objects, order TimedRecord objects, or
 * turn a wallet top-up event into a confirmation-page event through confirmEvent. A type paired
 * with the wrong arguments fails with ClassCastException at the cast.
 */
package payment;

import domain.DisplayItem;

import events.BannerEvent;
import events.BannerUpdate;
import events.DetailEvent;
import events.DetailUpdate;
import screenevents.ScreenEvent;
import events.DialogUpdate;
import events.FormEvent;
import events.FormUpdate;
import events.ListEvent;
import events.ListUpdate;
import events.PickerEvent;
import events.PickerUpdate;
import events.SheetEvent;
import events.SheetUpdate;
import events.SummaryEvent;
import events.SummaryUpdate;
import events.TopUpMethodsEvent;
import events.TopUpMethodsUpdate;
import events.WalletTopUpEvent;

import history.HistoryEvent;
import history.HistoryUpdate;

import json.JsonError;
import app.json.LogBundle;

import app.logging.Logger;

import model.LabeledValue;
import model.Value;

import profile.AccountEvent;
import profile.AccountUpdate;
import profile.ProfileEvent;
import profile.ProfileUpdate;

import records.TimedRecord;

import support.SupportEvent;
import support.SupportUpdate;

import utils.Equality;

import java.util.Objects;
import java.util.function.BiFunction;

public final class BiFunctionMapper implements BiFunction {

    /**
     * Selects the branch in apply; any value outside 0 to 21, negatives included, falls to the
     * default LabeledValue comparison.
     */
    public final int type;

    public BiFunctionMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(final Object l, final Object r) {
        // Each case casts l itself, while the update-building cases pass r on uncast, so r's type
        // is checked only inside the update's constructor.
        switch (type) {
            case 0:
                return new TopUpMethodsUpdate((TopUpMethodsEvent) l, r);
            case 1:
                return confirmEvent((WalletTopUpEvent) l, r);
            case 2:
                return new DialogUpdate((ScreenEvent) l, r);
            case 3:
                return new SheetUpdate((SheetEvent) l, r);
            case 4: {
                return new ProfileUpdate((ProfileEvent) l, r);
            }
            case 5: {
                return new AccountUpdate((AccountEvent) l, r);
            }
            case 6: {
                return new AccountUpdate((AccountEvent) l, r);
            }
            case 7: {
                return new HistoryUpdate((HistoryEvent) l, r);
            }
            case 8: {
                final LogBundle source = (LogBundle) l;
                final String key = (String) r;
                // value stays null when getString throws JsonError, so the caller gets null and
                // the error is only logged.
                String value = null;
                try {
                    value = source.getString(key);
                } catch (JsonError e) {
                    final StringBuilder messageBuilder = new StringBuilder(200)
                            .append("PermanentStorageUtils jsonToStringMapper (").append(source).append(", ")
                            .append(key).append("): JSONException");
                    Logger.shared.error(messageBuilder.toString(), e);
                }
                return value;
            }
            case 9: {
                final LogBundle source = (LogBundle) l;
                final String key = (String) r;
                // Same as case 8 for longs: a JsonError yields a null Long rather than an
                // exception, and unboxing that result to long would throw NullPointerException.
                Long value = null;
                try {
                    value = source.getLong(key);
                } catch (JsonError e) {
                    final StringBuilder messageBuilder = new StringBuilder(200)
                            .append("PermanentStorageUtils jsonToLongMapper (").append(source).append(", ")
                            .append(key).append("): JSONException");
                    Logger.shared.error(messageBuilder.toString(), e);
                }
                return value;
            }
            case 10:
                return new PickerUpdate((PickerEvent) l, r);
            case 11:
                return new BannerUpdate((BannerEvent) l, r);
            case 12:
                return new FormUpdate((FormEvent) l, r);
            case 13:
                return new ListUpdate((ListEvent) l, r);
            case 14:
                return new DetailUpdate((DetailEvent) l, r);
            case 15:
                return new SummaryUpdate((SummaryEvent) l, r);
            case 16: {
                final DisplayItem method = (DisplayItem) l;
                final DisplayItem that = (DisplayItem) r;
                // Items count as equal when type and position match with == and the titles match
                // through Equality.textEquals, called with false as its third argument.
                return method.type == that.type &&
                        method.position == that.position &&
                        Equality.textEquals(method.title, that.title, false);
            }
            case 17: {
                final TimedRecord lDobble = (TimedRecord) l;
                final TimedRecord rDobble = (TimedRecord) r;
                // Negating the comparison sorts by first time descending: for first times 5 and 9
                // Long.compare gives a negative value, negated to positive, so the record with 9
                // sorts first.
                return -Long.compare(lDobble.getFirstTime(), rDobble.getFirstTime());
            }
            case 18: {
                final TimedRecord lDobble = (TimedRecord) l;
                final TimedRecord rDobble = (TimedRecord) r;
                // Ascending by order time, unlike cases 17 and 19.
                return Long.compare(lDobble.getOrderTime(), rDobble.getOrderTime());
            }
            case 19: {
                final TimedRecord lDobble = (TimedRecord) l;
                final TimedRecord rDobble = (TimedRecord) r;
                // Descending by last time, by the same negation as case 17.
                return -Long.compare(lDobble.getLastTime(), rDobble.getLastTime());
            }
            case 20: {
                final Value a = (Value) l;
                final Value b = (Value) r;
                return Equality.valuesEqual(a, b);
            }
            case 21: {
                return new SupportUpdate((SupportEvent) l, r);
            }
            default:
            {
                final LabeledValue that = (LabeledValue) l;
                final LabeledValue other = (LabeledValue) r;
                // Values go through Equality.valuesEqual and labels through Objects.equals, so two
                // null labels count as equal.
                return Equality.valuesEqual(that.value, other.value) &&
                        Objects.equals(that.label, other.label);
            }
        }
    }


    /**
     * A wallet top-up command as the confirmation page (ScreenFlow kind 7) reads it: the same command
     * under the page's name, the payment info as its summary, enabling confirm as not loading.
     */
    private static app.wallet.event.TopUpConfirmEvent confirmEvent(WalletTopUpEvent event, Object arg) {
        // The event ordinal indexes a fixed table, and the entry found there is the ordinal of the
        // confirm kind. For example, ordinal 1 reads entry 4, giving values()[4]. An event ordinal
        // of 8 or more throws ArrayIndexOutOfBoundsException.
        app.wallet.event.TopUpConfirmEventKind kind = app.wallet.event.TopUpConfirmEventKind.values()[new int[] {0, 4, 3, 1, 5, 2, 6, 7}[event.ordinal()]];
        if (event == WalletTopUpEvent.ENABLE_CONFIRM) {
            // arg must be a non-null Boolean here; unboxing null throws NullPointerException.
            arg = !(Boolean) arg;
        } else if (event == WalletTopUpEvent.SHOW_PAYMENT_INFO) {
            events.PaymentInfo info = (events.PaymentInfo) arg;
            // The fee becomes an amount through MoneyUtils.amountOf, and the method is looked up
            // by its String.valueOf text. A text that names no PaymentMethod constant throws
            // IllegalArgumentException from valueOf.
            arg = new app.wallet.event.TopUpSummary(info.amount, utils.MoneyUtils.amountOf(info.fee),
                    payments.PaymentMethod.valueOf(String.valueOf(info.method)), info.card);
        }
        // Events other than the two above pass arg through unchanged.
        return new app.wallet.event.TopUpConfirmEvent(kind, arg);
    }
}
