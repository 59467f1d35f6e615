// Stand-in for AppCompat's MenuPresenter.Callback (androidx.appcompat.view.menu, shrunk to n.v_2).
package n;

public interface v_2 {
    /** The menu is closing (onCloseMenu). */
    void c(k menu, boolean allMenusAreClosing);

    /** A submenu opens; true when handled (onOpenSubMenu). */
    boolean i(k menu);
}
