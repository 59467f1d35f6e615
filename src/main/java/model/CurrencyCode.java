package model;

/**
 * ISO 4217 code of the currency an {@link Amount} is kept in. AmountFormatter picks the number of
 * decimal places from it, and the formatters print its name after the number.
 */
public enum CurrencyCode {
    USD,
    HUF,
    IQD,
    BHD,
    LYD,
    OMR,
    TND
}
