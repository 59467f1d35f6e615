package screenbase;

import app.ui2.TransitionType;
import navigation.ActivityNavigator;

/**
 * A flow's screen that opens its pages through the app's activity navigator (which queues them
 * while no screen is active).
 */
public class BaseScreen implements screens.Screen {
    public final ActivityNavigator navigator;
    /** The page opened last, or null before any. */
    public Class<?> currentPage;

    public BaseScreen(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void openPage(Class<?> activityClass, int controllerId, TransitionType transition) {
        currentPage = activityClass;
        navigator.navigateTo(activityClass, controllerId, transition == null ? TransitionType.DEFAULT_SYSTEM : transition);
    }
}
