package app.driver.ui;

import android.view.View;

import widget.TextWidget;

/**
 * The status text of a trip row: found by its id inside the row's view; its value is the status
 * text shown (null clears it).
 */
public final class TripStatusView extends TextWidget {
    public TripStatusView(View itemView) {
        super(itemView, R.id.status, 0);
    }
}
