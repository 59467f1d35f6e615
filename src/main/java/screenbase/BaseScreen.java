package screenbase;

import android.app.Activity;
import android.content.Intent;

import app.imagepicker.TransitionAnimations;
import app.ui2.TransitionType;

/**
 * A flow's screen that opens its pages from the activity it is shown in: each page is an activity
 * started with the page's controller id (the "controller_id" extra, as the app's navigator passes
 * it) and animated by the given transition.
 */
public class BaseScreen implements screens.Screen {
    public final Activity activity;
    /** The page opened last, or null before any. */
    public Class<?> currentPage;

    public BaseScreen(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openPage(Class<?> activityClass, int controllerId, TransitionType transition) {
        currentPage = activityClass;
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("controller_id", controllerId);
        activity.startActivity(intent);
        // The system default needs no override; any other transition must follow startActivity.
        if (transition != null && transition != TransitionType.DEFAULT_SYSTEM) {
            activity.overridePendingTransition(TransitionAnimations.enterAnimation(transition),
                    TransitionAnimations.exitAnimation(transition));
        }
    }
}
