package app.view;

import android.content.Context;
import android.view.ViewGroup;

/** Where a presenter builds its view (Screen.onCreateView): the container the view's widgets go into. */
public final class ScreenParent {
    public final ViewGroup container;

    public ScreenParent(ViewGroup container) {
        this.container = container;
    }

    public Context getContext() {
        return container.getContext();
    }

    /** The activity the parent is shown in (its context, themed wrappers taken off). */
    public android.app.Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (android.app.Activity) context;
    }
}
