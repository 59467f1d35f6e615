// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (androidx.appcompat.widget, shrunk to o.T0_2):
// what the toolbar tells about a clicked menu item. Its implementer is S7.g_2.
package o;

public interface T0_2 {
}
