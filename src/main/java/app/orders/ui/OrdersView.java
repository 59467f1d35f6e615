/*
 * Marker interface giving the orders screen its own BindingView type.
 */
package app.orders.ui;

import presentation.BindingView;

public interface OrdersView extends BindingView {
}
