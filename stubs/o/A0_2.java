// Stand-in for AppCompat's MenuItemHoverListener (androidx.appcompat.widget, shrunk to o.A0_2): told when
// the pointer enters or leaves an item of a cascading menu.
package o;

import n.k;
import n.m_2;

public interface A0_2 {
    /** The pointer left the item (onItemHoverExit). */
    void k(k menu, m_2 item);

    /** The pointer entered the item (onItemHoverEnter). */
    void r(k menu, m_2 item);
}
