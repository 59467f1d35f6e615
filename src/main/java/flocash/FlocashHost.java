package flocash;

import presentation.BindingView;

/**
 * The Flocash payment screen's view; ViewFieldMapper kinds 23 and 24 cast it to
 * FlocashPaymentActivity.
 */
public interface FlocashHost extends BindingView {
}
