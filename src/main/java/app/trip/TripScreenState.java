package app.trip;

import binding.PresenterBase;

import app.ui.widgets.PhoneNumberState;
import binding.PresenterHost;
import app.ui.widgets.TextBinding2;
import app.ui.widgets.ViewBinding;

/**
 * The constructor only passes host to BaseBinding, so all three bindings start null.
 */
public final class TripScreenState extends PresenterBase {
    public TextBinding2 paymentHandler;
    public PhoneNumberState navigationHandler;
    public ViewBinding dialogHandler;

    public TripScreenState(PresenterHost host) {
        super(host);
    }
}
