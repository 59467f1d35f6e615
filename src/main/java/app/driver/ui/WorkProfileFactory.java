/*
 * Each invoke builds a new wrapper for one work-profile control of its activity, and the kind set
 * at construction decides which. The choices are the display name, the area spinner with its
 * required message, or the bill rate with its required message.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import kotlin.jvm.functions.Function0;

import views.FieldView;
import views.LabelView;
import views.PhoneState;
import views.SpinnerView;

public final class WorkProfileFactory implements Function0 {
    /**
     * 0 gives the display name field, 1 the area spinner, 2 the area required-message label, 3 the
     * bill rate, and any other value the bill rate required message.
     */
    public final int kind;
    public final DriverWorkProfileActivity activity;

    public WorkProfileFactory(DriverWorkProfileActivity driverWorkProfileActivity, int kind) {
        this.kind = kind;
        this.activity = driverWorkProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverWorkProfileActivity driverWorkProfileActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = DriverWorkProfileActivity.DEFAULT_INDEX;
                return new FieldView(driverWorkProfileActivity, R.id.driver_work_display_name);
            }
            case 1: {
                int defaultIndex = DriverWorkProfileActivity.DEFAULT_INDEX;
                return new SpinnerView(driverWorkProfileActivity, R.id.driver_work_area);
            }
            case 2: {
                int defaultIndex = DriverWorkProfileActivity.DEFAULT_INDEX;
                return new LabelView(driverWorkProfileActivity, R.id.driver_work_area_required_field_msg);
            }
            case 3: {
                int defaultIndex = DriverWorkProfileActivity.DEFAULT_INDEX;
                // The bill rate and its message both use PhoneState, while the area message is a
                // LabelView.
                return new PhoneState(driverWorkProfileActivity, R.id.driver_work_bill_rate);
            }
            default: {
                int defaultIndex = DriverWorkProfileActivity.DEFAULT_INDEX;
                return new PhoneState(driverWorkProfileActivity, R.id.driver_work_bill_rate_required_field_msg);
            }
        }
    }
}
