// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (androidx.appcompat.view.menu, shrunk to
// n.d_2): one menu shown by a cascading popup.
package n;

public final class d_2 {
    /** The menu shown. */
    public final k b;

    public d_2(k menu) {
        this.b = menu;
    }
}
