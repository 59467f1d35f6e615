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
}
