/*
 * Turns a stream value into an action through the store, always using the enum given at
 * construction as the action type. The kind field decides how the input is read. Kind 1 takes a
 * Unit signal and sends a null payload. Every other kind expects an Optional and unwraps it, so an
 * empty Optional becomes a null payload.
 */
package app.ui.binding;

import operators.Function3;
import kotlin.Unit;
import app.urls.ActionStore;

import java.util.Optional;

public final class ActionMapper implements Function3 {
    public final Enum action;
    public final int kind;
    public final ActionStore store;

    public ActionMapper(ActionStore actionStore, Enum enumR, int i) {
        this.kind = i;
        this.store = actionStore;
        this.action = enumR;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 and 2 and any value other than 1 behave the same. An input of the wrong type
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                Optional optional = (Optional) obj;
                ActionStore actionStore = this.store;
                actionStore.getClass();
                return actionStore.createAction(this.action, optional.orElse(null));
            case 1:
                Unit trigger = (Unit) obj;
                return this.store.createAction(this.action, (Object) null);
            case 2:
                Optional optional2 = (Optional) obj;
                ActionStore actionStore2 = this.store;
                actionStore2.getClass();
                return actionStore2.createAction(this.action, optional2.orElse(null));
            default:
                Optional optional3 = (Optional) obj;
                ActionStore actionStore3 = this.store;
                actionStore3.getClass();
                return actionStore3.createAction(this.action, optional3.orElse(null));
        }
    }
}
