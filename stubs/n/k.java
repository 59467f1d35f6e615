// Stand-in for AppCompat's MenuBuilder (androidx.appcompat.view.menu, shrunk to n.k): a menu as the
// action bar keeps it. AppCompat comes only as an AAR.
package n;

import android.view.Menu;

public abstract class k implements Menu {
}
