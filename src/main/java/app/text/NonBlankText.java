/*
 * Wraps a string and offers a factory that returns null when TextChecks rejects the text. Equality
 * and hashing follow the wrapped value, and the event callback does nothing.
 */
package app.text;

import app.common.TextChecks;
import app.events.ActionListener;

import java.util.Objects;

public final class NonBlankText implements ActionListener {
    public final String value;

    @Override
    public final void onEvent() {
    }

    @Override
    public final boolean equals(Object object) {
        // Two NonBlankText objects are equal when their values match, nulls included. Any other
        // type falls back to Object identity, which is false for a distinct object.
        if (object instanceof NonBlankText) {
            String text = ((NonBlankText) object).value;
            return Objects.equals(this.value, text);
        } else return super.equals(object);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    /**
     * Gives null for input TextChecks.isValid rejects. The public constructor skips this check.
     */
    public static NonBlankText of(String value) {
        return TextChecks.isValid(value) ?
                new NonBlankText(value) :
                null;
    }

    public NonBlankText(String value) {
        this.value = value;
    }
}
