package app.orders.ui;

import app.ui.binding.ScreenView;

/**
 * Marker interface adding no members to ScreenView.
 */
public interface OrdersView extends ScreenView {
}
