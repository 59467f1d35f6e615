package app.mapping;

import android.view.inputmethod.EditorInfo;

import app.contact.ContactSettingsAction;
import app.ui.contract.ListEvent;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The keyboard actions of the contact settings fields. Even kinds (20, 22, 24, 26: name, phone,
 * email, emergency phone) pass the "done" action only; odd kinds (21, 23, 25, 27) turn it into the
 * save request, so finishing any field saves the form.
 */
public final class InputFunctions implements Predicate, Function {

    public final int kind;

    public InputFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object actionId) {
        switch (kind) {
            case 20:
            case 22:
            case 24:
            case 26:
                return ((Integer) actionId) == EditorInfo.IME_ACTION_DONE;
            default:
                throw new IllegalStateException("InputFunctions kind " + kind + " is no filter");
        }
    }

    @Override
    public Object apply(Object actionId) {
        switch (kind) {
            case 21:
            case 23:
            case 25:
            case 27:
                return new ListEvent(ContactSettingsAction.SAVE, null);
            default:
                throw new IllegalStateException("InputFunctions kind " + kind + " is no mapping");
        }
    }
}
