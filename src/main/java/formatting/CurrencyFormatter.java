package formatting;

import java.util.Locale;

/**
 * Formats values the way the driver's currency region reads them; forCurrency(currency) gives the
 * distance format of the region (miles for GBP and USD, kilometres elsewhere).
 */
public class CurrencyFormatter {

    public DistanceFormat forCurrency(Object currency) {
        String code = currency != null ? String.valueOf(currency).toUpperCase(Locale.ROOT) : "";
        boolean miles = code.equals("GBP") || code.equals("USD");
        return new DistanceFormat(miles);
    }

    /** A distance in metres as text, in kilometres or miles with one decimal. */
    public static final class DistanceFormat {
        public final boolean miles;

        public DistanceFormat(boolean miles) {
            this.miles = miles;
        }

        public String format(float meters, boolean withoutUnit) {
            double value = miles ? meters / 1609.344d : meters / 1000d;
            String number = String.format(Locale.ROOT, "%.1f", value);
            return withoutUnit ? number : number + (miles ? " mi" : " km");
        }
    }
}
