package model;

/**
 * ISO 4217 code of the currency an {@link Amount} is kept in. AmountFormatter picks the number of
 * decimal places from it, and the formatters print its name after the number.
 */
public enum CurrencyCode implements pricing.UserHandle {
    USD,
    HUF,
    IQD,
    BHD,
    LYD,
    OMR,
    TND;

    /** The ISO 4217 code, the constant's name. */
    public String getValue() {
        return name();
    }

    /** The currency of that ISO 4217 code; null for no code or one the app does not know. */
    public static CurrencyCode of(String code) {
        if (code == null) {
            return null;
        }
        for (CurrencyCode currency : values()) {
            if (currency.name().equals(code)) {
                return currency;
            }
        }
        return null;
    }
}
