package app.payment;

import presentation.BindingView;

/**
 * View side that FieldSelector kinds 0 to 6 cast to PaymentAccountDetailsActivity.
 */
public interface PaymentComponent extends BindingView {
}
