package panels;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Controls a panel of a screen (the rating panel of the trip screens, the payment lines): the panel
 * is shown while the controller is enabled and the panel has something to show, that is a visible
 * child. refresh() applies that after a change of either, and lays the panel out again.
 */
public class PanelController {
    public final Activity activity;
    public final ViewGroup panel;
    /** Whether the panel may be shown; a disabled panel stays hidden whatever it holds. */
    public boolean enabled = true;
    /** The transitions the panel's buttons start (a click sends the button's config); the screen plays them. */
    public final subjects.EventRelay<app.ui2.TransitionConfig> transitions = new subjects.EventRelay<>();

    public PanelController(Activity activity, ViewGroup panel) {
        this.activity = activity;
        this.panel = panel;
    }

    /** Shows the panel if it is enabled and has a visible child, hides it otherwise. */
    public void refresh() {
        boolean show = enabled && hasVisibleChild();
        int visibility = show ? View.VISIBLE : View.GONE;
        if (panel.getVisibility() != visibility) {
            panel.setVisibility(visibility);
        }
        panel.requestLayout();
    }

    /** Starts the transition of a clicked button: hands its config to the transitions' observers. */
    public void startTransition(app.ui2.TransitionConfig config) {
        transitions.emit(config);
    }

    /** Whether the panel is on screen now. */
    public boolean isShown() {
        return panel.getVisibility() == View.VISIBLE;
    }

    private boolean hasVisibleChild() {
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
