package screen;

import app.screen.factory.ScreenContext;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs a step of a flow for a screen (ScreenContext.runner): the step builds what the driver acts
 * on, a screen to open or a completion to wait for; when that screen closes (or the completion
 * completes) the result task turns it into the step's result.
 */
public final class ScreenRunner {
    public final ScreenContext context;
    /** Shows a screen the runner opened; set by the navigation. Without it the screen only starts. */
    public Consumer<Screen> opener;

    public ScreenRunner(ScreenContext context) {
        this.context = context;
    }

    public Maybe run(Object parent, Object step, Object resultTask) {
        return Maybe.defer(() -> {
            Object product = ((Supplier) step).get();
            Completable done;
            if (product instanceof Screen) {
                Screen screen = (Screen) product;
                screen.screenContext = context;
                if (parent instanceof Screen && screen.host == null) {
                    screen.host = ((Screen) parent).host;
                }
                Consumer<Screen> show = this.opener;
                if (show != null) {
                    show.accept(screen);
                } else {
                    screen.onStart();
                    screen.onResume();
                }
                done = screen.closed;
            } else if (product instanceof Completable) {
                done = (Completable) product;
            } else {
                done = Completable.complete();
            }
            return done.andThen(Maybe.defer(() -> (MaybeSource) ((Function) resultTask).apply(product)));
        });
    }
}
