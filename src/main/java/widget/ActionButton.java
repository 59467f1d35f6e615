package widget;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * A button with a text and a click handler. The handler is a Runnable (run on click) or a Consumer
 * (given this button); the screen code passes its own action objects.
 */
public class ActionButton extends Label {
    public Object onClick;

    public ActionButton(TextView view) {
        super(view);
    }

    public void setOnClick(Object handler) {
        this.onClick = handler;
        if (view != null) {
            view.setOnClickListener(handler == null ? null : v -> click());
        }
    }

    /** Runs the handler as a click would. */
    @SuppressWarnings("unchecked")
    public void click() {
        Object handler = this.onClick;
        if (handler instanceof Runnable) {
            ((Runnable) handler).run();
        } else if (handler instanceof Consumer) {
            ((Consumer<Object>) handler).accept(this);
        }
    }
}
