/*
 * Marker extension of BindingView that declares no members of its own.
 */
package app.inappmessaging;

import presentation.BindingView;

public interface Renderer extends BindingView {
}
