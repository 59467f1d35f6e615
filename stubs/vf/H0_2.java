// Stand-in for the holder of a collapsible details panel (shrunk to vf.H0_2): Y shows or hides the view E.
package vf;

import android.view.View;

public final class H0_2 {
    public final Visibility Y;
    public final View E;

    public H0_2(Visibility visibility, View details) {
        this.Y = visibility;
        this.E = details;
    }

    /** Shows or hides a view. */
    public interface Visibility {
        void q(View view, boolean visible);
    }
}
