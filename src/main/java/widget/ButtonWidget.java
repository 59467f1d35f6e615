package widget;

import android.app.Activity;
import android.view.View;

import java.util.function.Consumer;

/**
 * Binds a button: taps go to the action consumer, and the button shows whether its action is active.
 */
public class ButtonWidget extends ViewWidget implements widgets.SessionEvent, app.widget.ControlWidget, app.ontheway.RecaptchaHolder {
    /** Gets each tap; null while no action is set. */
    public Consumer<Object> onAction;
    /** Whether the action can be taken now; render() shows it. */
    public boolean active = true;

    public ButtonWidget(Activity activity, int id) {
        super(activity, id);
    }

    public ButtonWidget(View view) {
        super(view);
    }

    /** Taps on the button go to {@code consumer} from now on, with the button's view. */
    public void setOnAction(Consumer<Object> consumer) {
        onAction = consumer;
        view.setOnClickListener(v -> {
            Consumer<Object> action = onAction;
            if (action != null) {
                action.accept(v);
            }
        });
    }

    /** Takes a tap as if the button were pressed: an active button hands its view to the action. */
    public void handleClick() {
        Consumer<Object> action = onAction;
        if (active && action != null) {
            action.accept(view);
        }
    }

    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            render();
        }
    }

    /** Shows the active state through the enabled flag: an inactive button takes no taps. */
    public void render() {
        view.setEnabled(active);
    }
}
