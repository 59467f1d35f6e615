package app.delivery;

import android.view.View;

import com.lanviren.taxi.driver.R;

import views.LabelView;

/**
 * The title of a stop's row in the route list (item_delivery).
 */
public final class DeliveryTitleWidget extends LabelView {
    public DeliveryTitleWidget(View row) {
        super(row.findViewById(R.id.delivery_title));
    }
}
