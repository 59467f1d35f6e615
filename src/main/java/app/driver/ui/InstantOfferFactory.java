/*
 * Creates a new wrapper for one view of the instant-offer activity on each call, picked by the
 * kind stored at construction. Kinds 0 to 3 name specific views, and any other kind gives a
 * ProgressView.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;

import kotlin.jvm.functions.Function0;

import views.FieldView;
import views.IconTextView;
import views.LabelView;
import views.ProgressView;

public final class InstantOfferFactory implements Function0 {
    /**
     * 0 gives the info label, 1 the interval field, 2 the icon text view, 3 the duration field,
     * and anything else the progress view.
     */
    public final int kind;
    public final DriverInstantOfferActivity activity;

    public InstantOfferFactory(DriverInstantOfferActivity driverInstantOfferActivity, int kind) {
        this.kind = kind;
        this.activity = driverInstantOfferActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverInstantOfferActivity driverInstantOfferActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = DriverInstantOfferActivity.DEFAULT_INDEX;
                return new LabelView(driverInstantOfferActivity, R.id.instant_info_label);
            }
            case 1: {
                int defaultIndex = DriverInstantOfferActivity.DEFAULT_INDEX;
                return new FieldView(driverInstantOfferActivity, R.id.instant_interval);
            }
            case 2: {
                int defaultIndex = DriverInstantOfferActivity.DEFAULT_INDEX;
                // Passes the offers-in text view id, the id of its progress bar boxed as an
                // Integer, and 8 on to IconTextView.
                return new IconTextView(driverInstantOfferActivity, R.id.driver_textview_offers_in, Integer.valueOf(R.id.driver_offers_in_progressbar), 8);
            }
            case 3: {
                int defaultIndex = DriverInstantOfferActivity.DEFAULT_INDEX;
                return new FieldView(driverInstantOfferActivity, R.id.instant_duration);
            }
            default: {
                int defaultIndex = DriverInstantOfferActivity.DEFAULT_INDEX;
                // Unlike the other kinds, this one is built from the activity alone, with no view
                // id.
                return new ProgressView(driverInstantOfferActivity);
            }
        }
    }
}
