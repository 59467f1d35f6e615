package app.route;

import listing.ItemViewBase;

/**
 * The row of one stop in the on-the-way route list, as the route range controller binds it.
 */
public interface RouteItemView extends ItemViewBase {
}
