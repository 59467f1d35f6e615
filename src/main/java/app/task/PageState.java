package app.task;

import app.screen.ScreenComponents;
import app.ui2.TransitionType;

/**
 * The state the sign-in presenters open their pages with: the transition the next page uses, whether
 * demo mode is on, and the components (navigator, stored values).
 */
public final class PageState {
    public TransitionType pageTransition = TransitionType.RIGHT_TO_LEFT;
    public boolean demoModeActive;
    public final ScreenComponents components;

    public PageState(ScreenComponents components) {
        this.components = components;
    }
}
