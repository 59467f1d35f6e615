package Jb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.lanviren.taxi.android.presentation.BaseActivity;

import app.anim.Animator;
import app.imagepicker.TransitionAnimations;
import app.ui2.TransitionType;

/**
 * The base of the screen activities whose content sits below a toolbar (u3.ActivityLauncher's
 * setLayoutWithToolbar): the toolbar's navigation button does what Back does, so a screen that
 * ignores Back ignores it too.
 */
public abstract class ScreenBaseActivity extends BaseActivity {

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Toolbar toolbar = findToolbar(getWindow().getDecorView());
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The transition the last screen change of this activity used; null before any. */
    public TransitionType transition;

    /**
     * Plays {@code type} for the screen change that is happening now (this activity opening or
     * closing): its enter and exit animations replace the system's. DEFAULT_SYSTEM keeps the
     * system's own.
     */
    public void setTransition(TransitionType type) {
        this.transition = type;
        if (type != TransitionType.DEFAULT_SYSTEM) {
            overridePendingTransition(TransitionAnimations.enterAnimation(type), TransitionAnimations.exitAnimation(type));
        }
    }

    /**
     * The screens on this base don't animate their content by position (they have no pages), so
     * there is no animator for any position.
     */
    public Animator createAnimator(int position) {
        return null;
    }
}
