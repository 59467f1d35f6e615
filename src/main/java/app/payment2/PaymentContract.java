/*
 * Marks a payment view as a BindingView and adds no members.
 */
package app.payment2;

import presentation.BindingView;

public interface PaymentContract extends BindingView {
}
