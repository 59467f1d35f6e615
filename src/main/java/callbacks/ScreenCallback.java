package callbacks;

import actions.TopUpMethodsAction;
import actions.TopUpMethodsActionType;
import io.reactivex.rxjava3.functions.Consumer;
import ui.Screen;

/** Item callbacks of a screen's lists, by kind. 13: a picked top-up method is sent as SELECT_METHOD. */
public final class ScreenCallback implements Consumer<Object> {
    public final Screen screen;
    public final int kind;

    public ScreenCallback(Screen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        if (kind == 13) {
            screen.send(new TopUpMethodsAction(TopUpMethodsActionType.SELECT_METHOD, item));
        } else {
            throw new IllegalStateException("Unknown screen callback kind " + kind);
        }
    }
}
