package widgets;

import android.app.Activity;
import android.view.View;

/** A view of an activity's content, looked up by id each time it is asked for (null while absent). */
public final class ActivityViewRef {
    public final Activity activity;
    public final int id;

    public ActivityViewRef(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    public View get() {
        return activity.findViewById(id);
    }
}
