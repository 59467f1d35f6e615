package prompts;

import app.screen.factory.ScreenContext;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The dialogs a screen context asks the driver through (ScreenContext.dialogs): a dialog is a screen
 * opened through the context's router; its answer is read once it has closed.
 */
public final class ScreenDialogs {
    public final ScreenContext context;

    public ScreenDialogs(ScreenContext context) {
        this.context = context;
    }

    /**
     * Opens the supplied dialog screen through navigate and, once it has closed, emits its answer:
     * what the supplier reads from the closed screen when it is also a Function (ConfirmAction), else
     * the screen's result. Empty when the driver left the dialog without one.
     */
    public Maybe confirm(Object owner, Supplier dialog, Consumer navigate) {
        return context.router.open(owner, dialog, navigate).flatMapMaybe(product -> {
            Object answer;
            if (dialog instanceof Function) {
                answer = ((Function) dialog).apply(product);
            } else {
                answer = product instanceof screen.Screen ? ((screen.Screen) product).result : product;
            }
            return answer == null ? Maybe.empty() : Maybe.just(answer);
        });
    }
}
