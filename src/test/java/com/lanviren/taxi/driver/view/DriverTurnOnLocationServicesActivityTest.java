package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5.1: the turn-on-location blocker shows its message and buttons and cannot be left with Back. */
@RunWith(RobolectricTestRunner.class)
public class DriverTurnOnLocationServicesActivityTest {
    @Test
    public void blockerShowsItsControlsAndIgnoresBack() {
        DriverTurnOnLocationServicesActivity activity =
                Robolectric.buildActivity(DriverTurnOnLocationServicesActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.location_services_message));
        assertNotNull(activity.findViewById(R.id.location_services_primary_button));
        assertNotNull(activity.locationButtonSecondary);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
