/*
 * Returns a new wrapper for one control of the time-input activity on each invoke, chosen by the
 * kind given at construction. The choices are a field, its label, or an options dropdown.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import kotlin.jvm.functions.Function0;

import views.DropdownView;
import views.FieldView;
import views.LabelView;

public final class TimeInputFactory implements Function0 {
    /**
     * 0 gives the field on the time-input button, 1 the label, and any other value the options
     * dropdown.
     */
    public final int kind;
    public final DriverTimeInputActivity activity;

    public TimeInputFactory(DriverTimeInputActivity driverTimeInputActivity, int kind) {
        this.kind = kind;
        this.activity = driverTimeInputActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverTimeInputActivity driverTimeInputActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = DriverTimeInputActivity.DEFAULT_INDEX;
                return new FieldView(driverTimeInputActivity, R.id.time_input_button);
            }
            case 1: {
                int defaultIndex = DriverTimeInputActivity.DEFAULT_INDEX;
                return new LabelView(driverTimeInputActivity, R.id.time_input_label);
            }
            // Any kind other than 0 and 1 ends here, so 2 and 9 both yield a DropdownView.
            default: {
                int defaultIndex = DriverTimeInputActivity.DEFAULT_INDEX;
                return new DropdownView(driverTimeInputActivity, R.id.time_input_options);
            }
        }
    }
}
