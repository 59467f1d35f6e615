package app.urls;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/**
 * A dialog asking for one line of text (built by UrlCodec's builder form): the message and hint,
 * the button that submits the text (its event is onInput applied to the text), an optional second
 * button with its own event, and the limits the text must keep (maxLength characters, matching
 * pattern; a null pattern takes any text).
 */
public final class InputDialog {

    public final Function onInput;
    public final String submitText;
    public final String message;
    public final String hint;
    public final Supplier action;
    public final String actionText;
    public final int maxLength;
    public final String pattern;

    public InputDialog(Function onInput, String submitText, String message, String hint, Supplier action,
            String actionText, int maxLength, String pattern) {
        this.onInput = onInput;
        this.submitText = submitText;
        this.message = message;
        this.hint = hint;
        this.action = action;
        this.actionText = actionText;
        this.maxLength = maxLength;
        this.pattern = pattern;
    }

    /** Whether the text may stand in the field: no longer than maxLength and matching pattern. */
    public boolean accepts(String text) {
        if (maxLength > 0 && text.length() > maxLength) {
            return false;
        }
        return pattern == null || Pattern.matches(pattern, text);
    }

    /** The event of submitting the text. */
    public Object submit(String text) {
        return onInput.apply(text);
    }
}
