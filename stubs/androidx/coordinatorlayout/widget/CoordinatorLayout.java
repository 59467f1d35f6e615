// Stand-in for AndroidX CoordinatorLayout (androidx.coordinatorlayout:coordinatorlayout): the library
// comes only as an AAR whose view reads its own styleable resources. This one places its children as a
// FrameLayout does and keeps each child's behavior in its layout params; it runs no behaviors.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /** The window insets last applied (lastInsets), or null before the first. */
    public x1.w0_2 g0;
    /** Whether the status bar background is drawn under the top inset (drawStatusBarBackground). */
    public boolean h0;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /**
     * What a child does in reaction to its siblings and to scrolling (in the library; kept, not run,
     * here).
     */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }
    }

    /**
     * Layout parameters of a child, with the child's behavior.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        private Behavior<?> behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                behavior = ((LayoutParams) source).behavior;
            }
        }

        public Behavior<?> getBehavior() {
            return behavior;
        }

        /** Replaces the child's behavior; null leaves it without one. */
        public void setBehavior(Behavior<?> behavior) {
            this.behavior = behavior;
        }
    }
}
