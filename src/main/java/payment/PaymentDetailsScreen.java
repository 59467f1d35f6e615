package payment;

import core.AppContext;

/**
 * The screen that shows a payment's details (app.screen.factory.StringArgScreenSupplier): the two
 * strings it was opened with, its title and its text.
 */
public final class PaymentDetailsScreen extends screen.Screen {
    public final String title;
    public final String text;

    public PaymentDetailsScreen(AppContext appContext, String title, String text) {
        super(appContext);
        this.title = title;
        this.text = text;
    }
}
