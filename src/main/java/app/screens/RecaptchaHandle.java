package app.screens;

/**
 * A screen's title or check view (the transactions title, transactions_recaptcha_handle; a view of DriverTimeInputActivity).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface RecaptchaHandle {

    /**
     * Shows the text (list rows' texts: app.screen2.EventMapper); the view is a text view, whose
     * own setText serves this.
     */
    default void setText(CharSequence text) {
        if (!(this instanceof android.widget.TextView)) {
            throw new IllegalStateException(getClass().getName() + " shows no text");
        }
        ((android.widget.TextView) this).setText(text);
    }
}
