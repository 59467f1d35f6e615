/*
 * Marker interface giving this package its own row view type.
 */
package app.orders.ui;

import listing.ItemViewBase;

public interface ItemView extends ItemViewBase {
}
