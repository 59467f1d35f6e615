package widget;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;

import java.util.function.Consumer;

/**
 * Binds an on/off view. A tap does not flip it: the click consumer gets the state asked for, and the
 * presenter sets the value back.
 */
public class ToggleWidget extends ViewWidget {
    /** Gets the asked-for state (a Boolean) on each tap; null while none is set. */
    public Consumer clickCallback;
    public boolean checked;

    public ToggleWidget(Activity activity, int id) {
        super(activity, id);
    }

    public void setClickConsumer(Consumer<?> clickConsumer) {
        this.clickCallback = clickConsumer;
        view.setOnClickListener(v -> onClicked());
    }

    /** Asks for the other state. */
    @SuppressWarnings("unchecked")
    public void onClicked() {
        if (view instanceof Checkable) {
            // A check box or switch flips itself on a tap; it shows the stored state until the presenter sets one.
            ((Checkable) view).setChecked(checked);
        }
        Consumer callback = clickCallback;
        if (callback != null) {
            callback.accept(!checked);
        }
    }

    /** Null is stored as false; the view is updated only on a change. */
    public void setState(Boolean value) {
        boolean state = value != null && value;
        if (checked != state) {
            checked = state;
            updateView();
        }
    }

    /** Shows the stored state on the view. */
    public void updateView() {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setActivated(checked);
        }
    }

    /** The value must be a Boolean or null. */
    public void setValue(Object value) {
        setState((Boolean) value);
    }
}
