/*
 * Adds no members to NavigationHost; StateSelector casts sign-in screen inputs to it before
 * narrowing them to the activity class.
 */
package app.account.ui;

import app.ui2.NavigationHost;

public interface UiEvent extends NavigationHost {
}
