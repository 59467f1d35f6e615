package views;

import android.app.Activity;
import android.view.View;

/** A view of an activity's content, looked up by id on first use and kept. */
public final class ViewReference {
    public final Activity activity;
    public final int id;
    private View view;

    public ViewReference(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    /** The view; throws when the activity's content has no view with the id. */
    public View get() {
        if (view == null) {
            View found = activity.findViewById(id);
            if (found == null) {
                throw new IllegalStateException("No view with id " + id + " in " + activity.getClass().getSimpleName());
            }
            view = found;
        }
        return view;
    }
}
