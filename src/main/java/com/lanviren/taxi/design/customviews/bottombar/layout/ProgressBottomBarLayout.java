package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanviren.taxi.design.R;

/** Bottom bar showing a progress notice: its text and an endless progress line (layout bottom_bar_progress). */
public class ProgressBottomBarLayout extends FrameLayout {
    // Compose stability marker of the class: 0, stable.
    public static final int stable = 0;

    public ProgressBottomBarLayout(Context context) {
        this(context, null);
    }

    public ProgressBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bottom_bar_progress, this, true);
    }
}
