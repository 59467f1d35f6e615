package app.screen2;

import app.presenter.BasePresenter;

import java.util.Locale;
import java.util.function.Function;

/**
 * Turns a contact settings field's text into the payload of its change event: kind 0 the phone
 * number and 2 the emergency phone number (digits only), 1 the e-mail (trimmed), 3 the name, 4 the
 * driver license number (trimmed, upper case). Changes before the presenter has set the form up
 * are the form's own and are dropped (null).
 */
public final class ContactInputHandler implements Function {

    public final BasePresenter presenter;
    public final int kind;

    public ContactInputHandler(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (!presenter.initialized) {
            return null;
        }
        String text = value == null ? "" : value.toString();
        switch (kind) {
            case 0:
            case 2:
                return text.replaceAll("[^0-9]", "");
            case 1:
                return text.trim();
            case 3:
                return text;
            case 4:
                return text.trim().toUpperCase(Locale.ROOT);
            default:
                throw new IllegalStateException("No contact input of kind " + kind);
        }
    }
}
