package driver.offer;

import geo.MeasureUnits;

import java.util.Currency;
import java.util.Locale;

/**
 * The driver's settings the offer screens read: the currency prices are shown in and the units
 * distances are measured in. Until the profile sets them they follow the device's locale.
 */
public final class OfferSettings {
    public String currency;
    public MeasureUnits units;

    public OfferSettings(Locale locale) {
        String code;
        try {
            code = Currency.getInstance(locale).getCurrencyCode();
        } catch (IllegalArgumentException | NullPointerException e) {
            code = null;
        }
        this.currency = code;
        String country = locale != null ? locale.getCountry() : "";
        this.units = "US".equals(country) || "GB".equals(country) || "LR".equals(country) || "MM".equals(country)
                ? MeasureUnits.IMPERIAL : MeasureUnits.METRIC;
    }
}
