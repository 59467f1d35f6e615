/*
 * Trip screen state on PresenterBase with three bindings. The constructor only passes the host on,
 * so each field is null until assigned.
 */
package app.trip;

import binding.PresenterBase;

import binding.PhoneNumberState;
import binding.PresenterHost;
import binding.TextBinding2;
import binding.ViewBinding;

public final class TripScreenState extends PresenterBase {
    public TextBinding2 paymentHandler;
    public PhoneNumberState navigationHandler;
    public ViewBinding dialogHandler;

    public TripScreenState(PresenterHost host) {
        super(host);
    }
}
