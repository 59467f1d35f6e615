package com.lanviren.taxi.driver.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track with a round thumb and a label: the driver drags the thumb to the end of the track to
 * take the action. A slide that reaches the end counts as a click (the view's click listener gets
 * it); a shorter one lets the thumb slide back to the start.
 */
public class SlideToActionView extends View {
    /** Share of the track the thumb must travel for the slide to count. */
    private static final float COMPLETE_FRACTION = 0.9f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private String text = "";
    /** How far the thumb has moved from the start of the track, in pixels. */
    private float offset;
    private float touchStartX;
    private boolean dragging;
    private ValueAnimator returnAnimator;

    public SlideToActionView(Context context) {
        this(context, null);
    }

    public SlideToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        setContentDescription(this.text);
        invalidate();
    }

    /** The color of the track. */
    public void setColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    /** The color of the thumb and of the label. */
    public void setContentColor(int color) {
        thumbPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    private float thumbSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float maxOffset() {
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = thumbSize();
        if (size <= 0) {
            return;
        }
        float radius = size / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float textY = track.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, track.centerX() + radius / 2f, textY, textPaint);
        canvas.drawCircle(getPaddingLeft() + offset + radius, track.centerY(), radius * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                if (event.getX() > getPaddingLeft() + offset + thumbSize()) {
                    return false;
                }
                if (returnAnimator != null) {
                    returnAnimator.cancel();
                }
                dragging = true;
                touchStartX = event.getX() - offset;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0f, Math.min(maxOffset(), event.getX() - touchStartX));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                boolean complete = event.getActionMasked() == MotionEvent.ACTION_UP
                        && maxOffset() > 0 && offset >= maxOffset() * COMPLETE_FRACTION;
                if (complete) {
                    performClick();
                }
                slideBack();
                return true;
            default:
                return dragging;
        }
    }

    private void slideBack() {
        returnAnimator = ValueAnimator.ofFloat(offset, 0f);
        returnAnimator.addUpdateListener(animation -> {
            offset = (Float) animation.getAnimatedValue();
            invalidate();
        });
        returnAnimator.start();
    }
}
