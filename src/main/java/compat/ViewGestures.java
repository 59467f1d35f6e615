package compat;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

/**
 * View gesture calls of API level 29 and later, kept apart so that older devices never load them.
 */
public final class ViewGestures {
    private ViewGestures() {
    }

    /**
     * Keeps the system's back and edge gestures out of {@code rects} (in the view's own coordinates).
     */
    public static void setGestureExclusionRects(View view, List<Rect> rects) {
        view.setSystemGestureExclusionRects(rects);
    }
}
