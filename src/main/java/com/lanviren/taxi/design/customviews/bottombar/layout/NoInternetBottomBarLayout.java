package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanviren.taxi.design.R;

/** Bottom bar showing the no-internet notice: a title and a subtitle (layout bottom_bar_no_internet). */
public class NoInternetBottomBarLayout extends FrameLayout {
    // Compose stability marker of the class: 0, stable.
    public static final int stable = 0;

    public NoInternetBottomBarLayout(Context context) {
        this(context, null);
    }

    public NoInternetBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bottom_bar_no_internet, this, true);
    }
}
