package prompts;

import app.dispatch5.MainScreenFactory;
import app.orders2.SetTimePresenter;
import app.screen.factory.ScreenContext;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The screen of a confirm dialog (ScreenDialogs.confirm) and how its answer is read once it has
 * closed. The screen is the one MainScreenFactory builds for the same kind (with its command
 * initializer and close transition). Kind 6: the ETA input (SetTimePresenter); the answer is the
 * minutes the driver set, in milliseconds (as DispatchAdapter kind 12 reads them), or null when the
 * input was cancelled or left empty.
 */
public final class ConfirmAction implements Supplier<Object>, Function<Object, Object> {
    public final ScreenContext context;
    public final int kind;

    public ConfirmAction(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new MainScreenFactory(context, kind).get();
    }

    @Override
    public Object apply(Object closedScreen) {
        if (kind == 6) {
            Integer minutes = ((SetTimePresenter) closedScreen).selectedMinutes;
            return minutes != null ? Long.valueOf(60_000L * minutes) : null;
        }
        return closedScreen instanceof screen.Screen ? ((screen.Screen) closedScreen).result : closedScreen;
    }
}
