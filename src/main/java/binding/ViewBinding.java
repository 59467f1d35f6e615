package binding;

import android.view.View;

import java.util.function.Function;

/**
 * One widget of a screen's view state. The selector picks the widget from the host view (the
 * activity implementing the screen's view contract) each time the binding is used, so the widget
 * is always the one of the activity showing the screen now. The widget is an android View, or a
 * widget.ViewWidget wrapping one.
 */
public class ViewBinding {

    public final PresenterBase owner;
    public final Function selector;

    public ViewBinding(PresenterBase owner, Function selector) {
        this.owner = owner;
        this.selector = selector;
    }

    /** The widget the selector picks from the host view. */
    public final Object widget() {
        return selector.apply(owner.host.hostView());
    }

    /** The android View of the widget. */
    public final View view() {
        Object widget = widget();
        if (widget instanceof View) {
            return (View) widget;
        }
        if (widget instanceof widget.ViewWidget) {
            return ((widget.ViewWidget) widget).view;
        }
        throw new IllegalStateException("The widget " + widget + " of " + getClass().getSimpleName() + " is not a view");
    }

    /** Shown, or hidden without taking layout space. */
    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public void setClickable(boolean clickable) {
        view().setClickable(clickable);
    }
}
