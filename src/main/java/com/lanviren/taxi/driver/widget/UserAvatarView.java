package com.lanviren.taxi.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import avatar.AvatarHolder;

/** The user's picture; while none is shown (not loaded or failed) the user's initials are drawn on a circle. */
public class UserAvatarView extends AvatarHolder {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The initials drawn when no picture is shown. */
    public void setInitials(String initials) {
        this.initials = initials == null ? "" : initials;
        updateAvatar();
    }

    public String getInitials() {
        return initials;
    }

    /** Whether the initials are drawn instead of a picture. */
    public boolean showsInitials() {
        return !isLoading && getDrawable() == null;
    }

    /** Redraws after the picture or the loading state changed. */
    public void updateAvatar() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showsInitials()) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
            textPaint.setTextSize(radius * 0.8f);
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(initials, getWidth() / 2f, baseline, textPaint);
        } else {
            super.onDraw(canvas);
        }
    }
}
