package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanviren.taxi.design.R;

/** Bottom bar showing a message: its text (layout bottom_bar_message). */
public class MessageBottomBarLayout extends FrameLayout {
    // Compose stability marker of the class: 0, stable.
    public static final int stable = 0;

    public MessageBottomBarLayout(Context context) {
        this(context, null);
    }

    public MessageBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bottom_bar_message, this, true);
    }
}
