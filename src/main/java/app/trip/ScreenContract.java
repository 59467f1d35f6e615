/*
 * Marks a trip view as a BindingView and adds no members.
 */
package app.trip;

import presentation.BindingView;

public interface ScreenContract extends BindingView {
}
