package app.pix;

import presentation.BindingView;

/**
 * The view of the pay-with-a-code screen; FieldSelector kind 28 and its default cast it to
 * PaymentWithCodeActivity.
 */
public interface UrlManager extends BindingView {
}
