/*
 * A NavigationHost subtype that adds no members of its own.
 */
package app.orders;

import app.ui2.NavigationHost;

public interface ScreenHost extends NavigationHost {
}
