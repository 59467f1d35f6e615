// Stand-in for AppCompat's MenuItemImpl (androidx.appcompat.view.menu, shrunk to n.m_2): an item of a
// MenuBuilder (n.k).
package n;

import android.view.MenuItem;

public abstract class m_2 implements MenuItem {
}
