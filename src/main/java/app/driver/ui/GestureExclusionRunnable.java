/*
 * When run, asks the system to keep its gestures off the whole area of the given view. This
 * happens on API level 29 and above only; on older levels the run does nothing.
 */
package app.driver.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

import compat.ViewGestures;
import compat.ViewTags;
import kotlin.collections.CollectionsKt;

public final class GestureExclusionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public GestureExclusionRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                View view = this.view;
                // The Rect uses the view's own coordinates and its size at run time. A 1080×200
                // view yields Rect(0, 0, 1080, 200), and a view not yet laid out yields an empty
                // rectangle.
                List list = CollectionsKt.listOf(new Rect(0, 0, view.getWidth(), view.getHeight()));
                WeakHashMap viewMap = ViewTags.viewMap;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewGestures.setGestureExclusionRects(view, list);
                }
                return;
            }
            default: {
                View view = this.view;
                List list = CollectionsKt.listOf(new Rect(0, 0, view.getWidth(), view.getHeight()));
                WeakHashMap viewMap = ViewTags.viewMap;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewGestures.setGestureExclusionRects(view, list);
                }
                return;
            }
        }
    }
}
