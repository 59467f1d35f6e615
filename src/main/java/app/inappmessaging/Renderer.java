package app.inappmessaging;

import app.ui.binding.BindingRenderer;

/**
 * Marker subtype of BindingRenderer with no methods of its own.
 */
public interface Renderer extends BindingRenderer {
}
