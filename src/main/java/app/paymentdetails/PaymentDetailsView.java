package app.paymentdetails;

import presentation.BindingView;

/**
 * The payment-details screen's view; StateSelector's default kind casts it to
 * PaymentAccountDetailsActivity.
 */
public interface PaymentDetailsView extends BindingView {
}
