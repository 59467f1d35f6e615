package prompts;

import app.screen.factory.ScreenContext;
import app.ui2.TransitionType;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import java.util.function.Consumer;

/**
 * Shows a dialog screen opened through ScreenDialogs.confirm: gets the controller id the router
 * keeps the screen under and opens the activity that shows it. Kind 27: the time input.
 */
public final class CancelAction implements Consumer<Object> {
    public final ScreenContext context;
    public final int kind;

    public CancelAction(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(Object controllerId) {
        if (kind != 27) {
            throw new IllegalStateException("CancelAction has no kind " + kind);
        }
        context.router.navigateTo(DriverTimeInputActivity.class, (Integer) controllerId, TransitionType.RIGHT_TO_LEFT);
    }
}
