package com.lanviren.taxi.driver.view.map;

import android.widget.ImageView;

import com.lanviren.taxi.android.presentation.BaseMapFragment;

/**
 * The map of the driver screens built on BaseDriverActivity. The screen's menu button lies over the
 * map: the map keeps it below the part of the map the screen covers at the top.
 */
public class DriverMapFragmentNew extends BaseMapFragment {
    /** The menu button over the map, or null before the screen binds it. */
    public ImageView menuButton;

    public void bindMenuButton(ImageView button) {
        this.menuButton = button;
        placeMenuButton();
    }

    @Override
    public void setMapPadding(int left, int top, int right, int bottom) {
        super.setMapPadding(left, top, right, bottom);
        placeMenuButton();
    }

    private void placeMenuButton() {
        if (menuButton != null) {
            menuButton.setTranslationY(padding.top);
        }
    }
}
