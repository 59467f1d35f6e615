package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5.7: the working-radius screen opens with its map kept hidden (INVISIBLE) and its radius controls laid out. */
@RunWith(RobolectricTestRunner.class)
public class DriverWorkingRadiusActivityTest {
    @Test
    public void opensWithHiddenMapAndControls() {
        DriverWorkingRadiusActivity activity = Robolectric.buildActivity(DriverWorkingRadiusActivity.class).setup().get();
        View map = activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment).getView();
        assertEquals(View.INVISIBLE, map.getVisibility());
        assertNotNull(activity.findViewById(R.id.increaseButton));
        assertNotNull(activity.findViewById(R.id.decreaseButton));
        assertNotNull(activity.findViewById(R.id.saveButton));
    }
}
