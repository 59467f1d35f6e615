package app.driver.ui;

import android.view.View;

import app.orders.ui.HeaderView;

import com.lanviren.taxi.driver.R;

import i2.X_2;

import views.TextView;

/** The row of a day's header in the orders list (layout item_orders_day_header): its title. */
public final class HeaderViewImpl extends X_2 implements HeaderView {

    public final TextView title;

    public HeaderViewImpl(View row) {
        super(row);
        this.title = new TextView(row, R.id.orders_day_title);
    }
}
