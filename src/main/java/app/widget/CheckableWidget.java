package app.widget;

import android.app.Activity;
import android.widget.Checkable;

import java.util.function.Consumer;

import widget.ViewWidget;

/**
 * Binds a checkable view. A tap does not flip it: the click callback gets the state asked for, and the
 * presenter sets the value back.
 */
public class CheckableWidget extends ViewWidget {
    /** Gets the asked-for state (a Boolean) on each tap; null while none is set. */
    public Consumer<Object> clickCallback;
    public boolean checked;

    public CheckableWidget(Activity activity, int id) {
        super(activity, id);
    }

    public void setClickCallback(Consumer<Object> c) {
        this.clickCallback = c;
        view.setOnClickListener(v -> onClicked());
    }

    /** Asks for the other state. */
    public void onClicked() {
        Consumer<Object> callback = clickCallback;
        if (callback != null) {
            callback.accept(!checked);
        }
    }

    /** Null is stored as false; the view is updated only on a change. */
    public void setChecked(Boolean b) {
        boolean state = b != null && b;
        if (checked != state) {
            checked = state;
            animateToggle();
        }
    }

    /** Shows the stored state on the view. */
    public void animateToggle() {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setActivated(checked);
        }
    }

    /** The value must be a Boolean or null. */
    public void setValue(Object o) {
        setChecked((Boolean) o);
    }
}
