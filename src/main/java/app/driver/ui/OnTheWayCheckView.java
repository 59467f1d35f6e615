/*
 * A toggle for the driver_on_the_way_check view that animates visibility changes instead of
 * setting them directly. The animation uses the owning activity's started flag and its transition
 * offset.
 */
package app.driver.ui;

import android.view.View;

import app.imagepicker.TransitionAnimations;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import views.ToggleView;

public final class OnTheWayCheckView extends ToggleView {
    public final DriverOnTheWayActivity activity;

    public OnTheWayCheckView(DriverOnTheWayActivity driverOnTheWayActivity) {
        super(driverOnTheWayActivity, R.id.driver_on_the_way_check);
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setVisible(boolean visible) {
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        View view = super.view;
        // Both values are read from the activity at each call, so they reflect its state at that
        // moment rather than at construction.
        boolean started = driverOnTheWayActivity.started;
        int offset = DriverOnTheWayActivity.getTransitionOffset(driverOnTheWayActivity);
        TransitionAnimations.animateVisibility(view, visible, started, offset);
    }
}
