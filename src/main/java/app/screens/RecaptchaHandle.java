package app.screens;

/**
 * A screen's title or check view (the transactions title, transactions_recaptcha_handle; a view of DriverTimeInputActivity).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface RecaptchaHandle {
}
