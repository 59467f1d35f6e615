package app.imagepicker;

import android.view.View;

import app.ui2.TransitionType;

import com.lanviren.taxi.driver.R;

/**
 * The animations of a screen change (enter for the screen opened, exit for the one left) and of a
 * view that slides in and out of sight by an offset.
 */
public final class TransitionAnimations {
    private static final long VISIBILITY_DURATION_MS = 200L;

    private TransitionAnimations() {
    }

    /**
     * Animation of the screen that opens. NONE has none (0); DEFAULT_SYSTEM keeps the system's
     * own, so callers do not override it and it has none here either.
     */
    public static int enterAnimation(TransitionType transition) {
        switch (transition) {
            case RIGHT_TO_LEFT:
                return R.anim.nav_slide_in_right;
            case LEFT_TO_RIGHT:
                return R.anim.nav_slide_in_left;
            case FROM_BOTTOM:
                return R.anim.nav_slide_in_bottom;
            case TO_BOTTOM:
                return R.anim.nav_stay;
            case FADE:
                return R.anim.nav_fade_in;
            default:
                return 0;
        }
    }

    /** Animation of the screen that is left; see enterAnimation. */
    public static int exitAnimation(TransitionType transition) {
        switch (transition) {
            case RIGHT_TO_LEFT:
                return R.anim.nav_slide_out_left;
            case LEFT_TO_RIGHT:
                return R.anim.nav_slide_out_right;
            case FROM_BOTTOM:
                return R.anim.nav_stay;
            case TO_BOTTOM:
                return R.anim.nav_slide_out_bottom;
            case FADE:
                return R.anim.nav_fade_out;
            default:
                return 0;
        }
    }

    /**
     * Shows or hides the view. Before its screen has started the change is applied at once;
     * afterwards the view slides by offset pixels (down when hiding, back up when showing) and
     * fades, and a hidden view ends INVISIBLE.
     */
    public static void animateVisibility(View view, boolean visible, boolean started, int offset) {
        view.animate().cancel();
        if (!started) {
            view.setTranslationY(visible ? 0f : offset);
            view.setAlpha(visible ? 1f : 0f);
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.animate().translationY(0f).alpha(1f).setDuration(VISIBILITY_DURATION_MS);
        } else {
            view.animate().translationY(offset).alpha(0f).setDuration(VISIBILITY_DURATION_MS)
                    .withEndAction(() -> view.setVisibility(View.INVISIBLE));
        }
    }

    /** The same change as animateVisibility, under the name the on-the-way barrier calls. */
    public static void animateTransition(View view, boolean visible, boolean started, int offset) {
        animateVisibility(view, visible, started, offset);
    }
}
