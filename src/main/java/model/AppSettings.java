package model;

/** Settings of the app the payment screens read: the currency a payment without one is in. */
public final class AppSettings {
    public final String defaultCurrency;

    public AppSettings(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }
}
