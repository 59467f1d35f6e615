/*
 * Builds a new wrapper for one control of the arrival-time sync activity each time it is invoked,
 * and the kind passed at construction decides which. The choices are a toggle, four time-entry
 * fields, a timezone label or a hint label.
 */
package app.driver.ui;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import kotlin.jvm.functions.Function0;

import views.FieldView;
import views.LabelView;
import views.ToggleView;

public final class SyncTimeFactory implements Function0 {
    /**
     * 0 gives the toggle, 1 the time, 2 the hour, 3 the minute, 4 the AM/PM field, 5 the timezone
     * label, and any other value the hint label.
     */
    public final int kind;
    public final DriverSyncTimeActivity activity;

    public SyncTimeFactory(DriverSyncTimeActivity driverSyncTimeActivity, int kind) {
        this.kind = kind;
        this.activity = driverSyncTimeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DriverSyncTimeActivity driverSyncTimeActivity = this.activity;
        switch (this.kind) {
            // Only this kind returns a ToggleView; all the others return a FieldView or a
            // LabelView.
            case 0: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                return new ToggleView(driverSyncTimeActivity, R.id.driver_manage_sync_arrival_time_toggle);
            }
            case 1: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                return new FieldView(driverSyncTimeActivity, R.id.driver_manage_sync_arrival_time);
            }
            case 2: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                return new FieldView(driverSyncTimeActivity, R.id.driver_manage_sync_arrival_hour);
            }
            case 3: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                return new FieldView(driverSyncTimeActivity, R.id.driver_manage_sync_arrival_minute);
            }
            case 4: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                // The AM/PM choice is a FieldView like the numeric parts, not a dropdown.
                return new FieldView(driverSyncTimeActivity, R.id.driver_manage_sync_arrival_ampm);
            }
            case 5: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                return new LabelView(driverSyncTimeActivity, R.id.driver_manage_sync_arrival_timezone_label);
            }
            // Reached for kind 6 and also for any unmatched value, such as -1 or 42.
            default: {
                int defaultIndex = DriverSyncTimeActivity.DEFAULT_INDEX;
                return new LabelView(driverSyncTimeActivity, R.id.driver_sync_time_hint);
            }
        }
    }
}
