/*
 * Turns an Amount, whose value is stored in hundredths of the currency unit, into display text.
 * Each path divides the Long value by 100.0 and takes the decimal count from
 * AmountFormatter.decimalPlacesFor. The static formatAmount renders through
 * NumberFormatter.DEFAULT with a fixed number of decimals. The instance methods go through the
 * held AmountFormatter, which drops decimals for whole amounts, and then add the currency text.
 */
package app.numberformat;

import model.Amount;
import model.CurrencyCode;

import money.AmountUnits;

import util.TextJoiner;

import java.util.EnumSet;

public final class MoneyFormatter {

    static {
        new MoneyFormatter();
    }

    public MoneyFormatter(NumberFormatter numberFormatter) {
        this.amountFormatter = new AmountFormatter(numberFormatter);
    }

    /**
     * Ignores any instance formatter. Because min and max decimals are equal, whole amounts keep
     * their decimals: 1200 minor units of a two-decimal currency become 12.0, shown with two
     * decimals. A null amount or a null value gives null.
     */
    public static String formatAmount(Amount amount) {
        Double value;
        if (amount == null) {
            return null;
        }
        int scale = AmountUnits.scale;
        Long minorUnits = amount.value;
        if (minorUnits == null) {
            value = null;
        } else {
            // For example, 1250 becomes 12.5.
            value = minorUnits.longValue() / 100.0;
        }
        CurrencyCode currency = amount.currency;
        if (value == null) {
            EnumSet currencies = AmountFormatter.zeroDecimalCurrencies;
            return null;
        }
        // EnumSet.contains(null) is false, so a null currency gets 2 decimals.
        int decimals = AmountFormatter.decimalPlacesFor(currency);
        return NumberFormatter.DEFAULT.formatNumber(value.doubleValue(), decimals, decimals);
    }

    /**
     * The sign comes from isPositive, not from the stored value, so -500 with isPositive true is
     * written with "+" from 5.0.
     */
    public final String formatWithSign(Amount amount, boolean isPositive) {
        if (amount == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // A "+" is written only in the positive case. Otherwise no sign is added here, and any
        // minus comes from the negated value, e.g. minorUnits 500 is shown from -5.0.
        // The sign comes from the direction, the figure from the amount's size.
        amount = amount.copy();
        if (isPositive) {
            builder.append("+");
            amount.value = amount.value != null ? Math.abs(amount.value) : null;
        } else {
            // Both 500 and -500 become -500.
            amount.value = amount.value != null ? -Math.abs(amount.value) : null;
        }
        int scale = AmountUnits.scale;
        Long minorUnits = amount.value;
        Double value = minorUnits == null ? null : Double.valueOf(minorUnits.longValue() / 100.0);
        CurrencyCode currency = amount.currency;
        return builder.append(this.amountFormatter.format(value, currency)).append(' ').append(currency != null ? currency.toString() : null).toString();
    }

    public MoneyFormatter() {
        this.amountFormatter = new AmountFormatter(NumberFormatter.DEFAULT);
    }

    public final AmountFormatter amountFormatter;

    public final String format(Amount amount) {
        if (amount == null) {
            return null;
        }
        int scale = AmountUnits.scale;
        Long minorUnits = amount.value;
        // Amounts are kept in hundredths of the currency unit.
        Double value = minorUnits == null ? null : Double.valueOf(minorUnits.longValue() / 100.0);
        CurrencyCode currency = amount.currency;
        // Whole values lose their decimals here: 1200 gives 12.0, so minDecimals is 0.
        String formatted = this.amountFormatter.format(value, currency);
        String currencyText = null;
        if (amount.currency != null) {
            currencyText = amount.currency.toString();
        }
        return TextJoiner.join(formatted, " ", currencyText);
    }
}
