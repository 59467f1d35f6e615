/*
 * Supplies one control of the floating-button activity, chosen by the kind given at construction.
 * Kind 0 looks up the existing switch, and every other kind builds a new FieldView for the bubble
 * opacity.
 */
package app.driver.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;

import kotlin.jvm.functions.Function0;

import views.FieldView;

public final class FloatingButtonFactory implements Function0 {
    public final int kind;
    public final DriverFloatingButtonActivity activity;

    public FloatingButtonFactory(DriverFloatingButtonActivity driverFloatingButtonActivity, int kind) {
        this.kind = kind;
        this.activity = driverFloatingButtonActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.kind) {
            // Returns the view already in the layout rather than a new object. findViewById gives
            // null when the id is absent, and the cast passes that null through.
            case 0: {
                int defaultIndex = DriverFloatingButtonActivity.DEFAULT_INDEX;
                return (SwitchCompat) baseActivity.findViewById(R.id.floating_switch);
            }
            default: {
                int defaultIndex = DriverFloatingButtonActivity.DEFAULT_INDEX;
                return new FieldView(baseActivity, R.id.floating_bubble_opacity);
            }
        }
    }
}
