package app.screen.toolbar;

import app.ui2.DialogType;
import app.urls.ActionStore;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a screen's settled input into its event through the screen's store, by kind: 1 the code
 * screen's code text (CODE_CHANGED with the text).
 */
public final class ActionMapper implements Function {

    public final ActionStore store;
    public final int kind;

    public ActionMapper(ActionStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return store.createAction(DialogType.CODE_CHANGED, String.valueOf(value));
            default:
                throw new IllegalStateException("ActionMapper kind " + kind + " is unknown");
        }
    }
}
