package app.orders.ui;

import android.content.Context;

import com.lanviren.taxi.driver.R;

import texts.OrderTexts;

/**
 * The texts of the pre-orders view, read from the app's string resources: the filter rows' titles,
 * the day label of today, the offer buttons, and the sheets and notices the presenter asks for.
 */
public final class OrdersTexts implements OrderTexts {

    public final Context context;

    public OrdersTexts(Context context) {
        this.context = context;
    }

    @Override
    public String orderTitle() {
        return context.getString(R.string.orders_filter_orders);
    }

    @Override
    public String offerTitle() {
        return context.getString(R.string.orders_filter_offers);
    }

    /** The header of today's rows. */
    public String todayLabel() {
        return context.getString(R.string.orders_today);
    }

    public String acceptLabel() {
        return context.getString(R.string.orders_offer_accept);
    }

    public String rejectLabel() {
        return context.getString(R.string.orders_offer_reject);
    }

    /** The title of the sheet shown when a future order was created for the driver. */
    public String sheetHeader() {
        return context.getString(R.string.orders_future_order_created);
    }

    /** The title of the sheet asking the driver to add credit. */
    public String sheetTitle() {
        return context.getString(R.string.orders_add_credit_title);
    }

    public String sheetMessage() {
        return context.getString(R.string.orders_add_credit_message);
    }

    /** The label of the add-credit sheet's main action (icons.IconAction kind 29, adding credit). */
    public String cancelLabel() {
        return context.getString(R.string.orders_add_credit_action);
    }

    /** The notice shown while the subscription is being switched. */
    public String transitionTarget() {
        return context.getString(R.string.orders_switching_subscription);
    }

    /** The notice shown when an order's status could not be updated. */
    public String alternateTarget() {
        return context.getString(R.string.orders_status_update_failed);
    }
}
