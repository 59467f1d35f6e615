/*
 * A click handler that sets the main activity's switch. Kind 0 unchecks it and every other kind
 * checks it, so one class serves both an off control and an on control.
 */
package app.driver.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.lazy.LazyValue;
import com.lanviren.taxi.driver.view.DriverMainActivity;

public final class SwitchToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final DriverMainActivity activity;

    public SwitchToggleClickListener(DriverMainActivity driverMainActivity, int kind) {
        this.kind = kind;
        this.activity = driverMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DriverMainActivity driverMainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // switchView is read through LazyValue.getValue and cast to SwitchCompat at click
                // time, not when the listener is built.
                int mainFlag = DriverMainActivity.MAIN_FLAG;
                ((SwitchCompat) ((LazyValue) driverMainActivity.switchView).getValue()).setChecked(false);
                return;
            }
            default: {
                int mainFlag = DriverMainActivity.MAIN_FLAG;
                ((SwitchCompat) ((LazyValue) driverMainActivity.switchView).getValue()).setChecked(true);
                return;
            }
        }
    }
}
