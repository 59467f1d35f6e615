package app.host;

import binding.PresenterHost;

/** The view side of the payment account screen (app.payment.PaymentViewModel binds its fields). */
public interface PaymentHost extends PresenterHost {
}
