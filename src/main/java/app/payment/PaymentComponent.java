package app.payment;

import app.ui.binding.BindableView;

/**
 * View side that FieldSelector kinds 0 to 6 cast to PaymentAccountDetailsActivity.
 */
public interface PaymentComponent extends BindableView {
}
