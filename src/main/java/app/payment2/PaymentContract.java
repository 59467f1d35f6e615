package app.payment2;

import app.ui.binding.BindingContract;

/**
 * Declares no members of its own; everything comes from BindingContract.
 */
public interface PaymentContract extends BindingContract {
}
