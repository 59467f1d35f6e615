package com.lanviren.taxi.driver.view.map;

import com.lanviren.taxi.android.presentation.BaseMapFragment;

/**
 * The map of the trip screen (DriverOnTheWayActivity): the route of the order and the driver's
 * position. Whether the camera follows the driver is kept here; the center button turns it on again.
 */
public class DriverMapFragment extends BaseMapFragment implements app.ontheway.OnTheWayMapView, app.onboarding.OnboardingState {
    /** Whether the map keeps the driver's position in its middle. */
    public boolean followingDriver = true;

    /** Moves the map back to the driver's position and keeps it there. */
    public void centerOnDriver() {
        followingDriver = true;
        if (mapView != null) {
            mapView.invalidate();
        }
    }
}
