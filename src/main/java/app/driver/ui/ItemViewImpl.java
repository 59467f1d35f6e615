package app.driver.ui;

import android.view.View;

import app.orders.ui.ItemView;

import com.lanviren.taxi.driver.R;

import i2.X_2;

import views.ActionButton;
import views.LabelView;
import views.TextView;
import views.VisibleView;

/**
 * The row of an order or an offer in the orders list (layout item_orders_row): its date and time
 * left, its place and further stops, the payer's place, and an offer's answer buttons or the badge
 * shown while its answer is awaited.
 */
public final class ItemViewImpl extends X_2 implements ItemView {

    public final LabelView dateLabel;
    public final LabelView deadlineLabel;
    public final TextView titleView;
    public final VisibleView subtitleGroup;
    public final TextView subtitleText;
    public final VisibleView locationGroup;
    public final TextView locationText;
    public final ActionButton acceptButton;
    public final ActionButton rejectButton;
    public final VisibleView awaitingBadge;

    public ItemViewImpl(View row) {
        super(row);
        this.dateLabel = new LabelView(row.findViewById(R.id.orders_row_date));
        this.deadlineLabel = new LabelView(row.findViewById(R.id.orders_row_time_left));
        this.titleView = new TextView(row, R.id.orders_row_title);
        this.subtitleGroup = new VisibleView(row, R.id.orders_row_stops_group);
        this.subtitleText = new TextView(row, R.id.orders_row_stops);
        this.locationGroup = new VisibleView(row, R.id.orders_row_payer_group);
        this.locationText = new TextView(row, R.id.orders_row_payer);
        this.acceptButton = new ActionButton(row, R.id.orders_row_accept);
        this.rejectButton = new ActionButton(row, R.id.orders_row_reject);
        this.awaitingBadge = new VisibleView(row, R.id.orders_row_awaiting);
    }
}
