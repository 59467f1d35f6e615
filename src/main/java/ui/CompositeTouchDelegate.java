package ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view can have only one touch delegate; this one hands each touch to several, so several child
 * views can each have an enlarged touch area in the same parent.
 */
public final class CompositeTouchDelegate extends TouchDelegate {
    public final List<TouchDelegate> delegates = new ArrayList<>();

    public CompositeTouchDelegate(View view) {
        super(new Rect(), view);
    }

    /**
     * Every delegate sees the event (each tracks its own gesture); the event counts as handled when
     * one of them handled it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (TouchDelegate delegate : delegates) {
            float x = event.getX();
            float y = event.getY();
            if (delegate.onTouchEvent(event)) {
                handled = true;
            }
            // A delegate moves the event into its view's coordinates; the next one needs it back.
            event.setLocation(x, y);
        }
        return handled;
    }
}
