/*
 * Marker interface for order row views over ItemViewBase.
 */
package app.orders.ui;

import listing.ItemViewBase;

public interface OrderRowView extends ItemViewBase {
}
