/*
 * Extension of NavigationController that adds no methods of its own.
 */
package app.ui2;

public interface NavigationHost extends NavigationController {
}
