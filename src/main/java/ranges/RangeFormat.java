package ranges;

import app.numberformat.MoneyFormatter;
import app.numberformat.NumberFormatter;

import model.PriceRange;

/** A price range as text: "from – to", or one end alone when the other is open. */
public final class RangeFormat {
    private RangeFormat() {
    }

    public static String format(PriceRange range, MoneyFormatter amounts, NumberFormatter numbers) {
        String from = range.from == null ? null : amounts.format(range.from);
        String to = range.to == null ? null : amounts.format(range.to);
        if (from == null) {
            return to == null ? "" : to;
        }
        return to == null || to.equals(from) ? from : from + " – " + to;
    }
}
