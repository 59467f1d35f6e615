/*
 * Marker interface giving this package its own header view type.
 */
package app.orders.ui;

import listing.HeaderViewBase;

public interface HeaderView extends HeaderViewBase {
}
