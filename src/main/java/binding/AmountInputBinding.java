package binding;

import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;
import java.util.function.Function;

import model.CurrencyCode;

/**
 * The amount field of a payment screen: the user types the amount in major units ("12.5"), the
 * changes come out of amountChanges() in minor units (1250) of the field's currency; a field that
 * is empty or does not read as a number gives 0.
 */
public class AmountInputBinding extends views.BaseAmountBinding {

    /** The currency of the amount; null for none. */
    public CurrencyCode currency;
    /** The label above the field (the currency's amount hint). */
    public String hint;

    public AmountInputBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** The label of the field; shown as the view's content description. */
    @Override
    public void setHint(String hint) {
        this.hint = hint;
        ((TextView) view()).setContentDescription(hint);
    }

    /** The typed amounts, in minor units. */
    public Observable<Object> amountChanges() {
        return textChanges.map(text -> (Object) toMinor((String) ((Optional) text).orElse("")));
    }

    /** "12.5" gives 1250, "7" gives 700; an unreadable text gives 0. */
    public static Long toMinor(String text) {
        String digits = text.replace(',', '.').replaceAll("[^0-9.]", "");
        if (digits.isEmpty() || digits.equals(".")) {
            return 0L;
        }
        try {
            return new java.math.BigDecimal(digits).movePointRight(2).setScale(0, java.math.RoundingMode.DOWN).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return 0L;
        }
    }
}
