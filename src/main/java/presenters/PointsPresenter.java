package presenters;

import app.driver.ui.RouteItemViewHolder;
import app.model.Location;

import config.ConfigRepository;

import orders.Order;

import route.RoutePoint;

/**
 * The trip page's list of the order's points (the stop list rows, ItemAdapter). Collapsed, the
 * list shows one row, the point the trip heads to next (single-item mode); expanded, every point.
 * Each row shows the point's address and its marker: the pickup, an intermediate drop-off or the
 * final one, as the live one while it is the next point.
 */
public final class PointsPresenter {
    public final Object controller;
    public final Object order;
    public final ConfigRepository configRepository;
    /** Starts collapsed: one row, the next point. */
    public boolean collapsed = true;

    public PointsPresenter(Object controller, Order order, ConfigRepository configRepository) {
        this.controller = controller;
        this.order = order;
        this.configRepository = configRepository;
    }

    /** The same as collapsed: the list shows only the next point. */
    public boolean getSingleItemMode() {
        return collapsed;
    }

    /** The controller the rows act on. */
    public Object getOwner() {
        return controller;
    }

    /** The order whose points the rows show. */
    public Object getItems() {
        return order;
    }

    /** Shows point index of the order in the row holder. */
    public void bind(int index, RouteItemViewHolder holder) {
        Order order = (Order) this.order;
        RoutePoint point = order.point(index);
        String address = point != null ? point.address : null;
        if (address == null && point != null && point.coordinates != null) {
            Location at = point.coordinates;
            address = String.format(java.util.Locale.US, "%.5f, %.5f", at.latitude, at.longitude);
        }
        holder.titleView.setText(address != null ? address : "");
        holder.iconView.setValue(markerType(order, index));
        holder.startView.setTextValue(null);
        holder.endView.setTextValue(null);
    }

    /** The marker type of point index (the names LocationIconView draws). */
    public static String markerType(Order order, int index) {
        boolean next = index == order.getNextPointIndex();
        if (index == 0) {
            return next ? "PICKUP_CURRENT_LOCATION" : "PICKUP_LOCATION";
        }
        if (index == order.pointCount() - 1) {
            return next ? "FINAL_DROPOFF_CURRENT_LOCATION" : "FINAL_DROPOFF_LOCATION";
        }
        return next ? "MIDDLE_DROPOFF_CURRENT_LOCATION" : "MIDDLE_DROPOFF_LOCATION";
    }
}
