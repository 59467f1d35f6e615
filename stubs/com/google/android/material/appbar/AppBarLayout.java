// Stand-in for Material Components' AppBarLayout (com.google.android.material:material): the library
// comes only as an AAR whose views read their own styleable resources. This one is a vertical
// LinearLayout; its behavior keeps the drag callback that decides whether a drag on the bar may move it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The window insets last applied to the bar, kept only when it fits system windows. */
    public x1.w0_2 i;
    /** What the bar draws under the status bar; null for nothing. */
    public android.graphics.drawable.Drawable n0;

    /** The top system-window inset of the last applied insets; 0 without insets. */
    public int getTopInset() {
        return i != null ? i.d() : 0;
    }

    /**
     * The behavior of an app bar in a CoordinatorLayout.
     */
    public static class BaseBehavior<T extends AppBarLayout> extends CoordinatorLayout.Behavior<T> {
        private BaseDragCallback<T> dragCallback;

        /** {@code callback} decides from now on whether a drag on the bar may move it; null lets it. */
        @SuppressWarnings("unchecked")
        public void setDragCallback(BaseDragCallback<? extends AppBarLayout> callback) {
            this.dragCallback = (BaseDragCallback<T>) callback;
        }

        /** Whether a drag that starts on {@code appBar} may move it. */
        public boolean canDragView(T appBar) {
            return dragCallback == null || dragCallback.canDrag(appBar);
        }

        /**
         * Decides whether a drag on the bar may move it.
         */
        public abstract static class BaseDragCallback<T extends AppBarLayout> {
            public abstract boolean canDrag(T appBarLayout);
        }
    }

    /**
     * The behavior that an AppBarLayout gets by default.
     */
    public static class Behavior extends BaseBehavior<AppBarLayout> {
        public Behavior() {
        }

        /**
         * Decides whether a drag on an AppBarLayout may move it.
         */
        public abstract static class DragCallback extends BaseBehavior.BaseDragCallback<AppBarLayout> {
        }
    }
}
