package app.ontheway;

/**
 * A button of the driver's main screen as app.screens.ViewLookup kind 0 hands it out (the redeem
 * button); widget.ButtonWidget is one.
 */
public interface RecaptchaHolder {
}
