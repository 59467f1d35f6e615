package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A thin progress line that runs without end while some work is in progress. */
public class InfinityProgress extends ProgressBar {
    public InfinityProgress(Context context) {
        this(context, null);
    }

    public InfinityProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
