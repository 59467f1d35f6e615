package screens;

import app.ui2.TransitionType;

/**
 * A flow's screen as the flow's presenter sees it: it opens the flow's pages, each an activity that
 * shows the controller with the given id.
 */
public interface Screen {
    void openPage(Class<?> activityClass, int controllerId, TransitionType transition);
}
