package binding;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * An input field of the view state.
 */
public class PhoneNumberState extends ViewBinding implements input.FieldView {

    /** The whole text the field may hold, or null for any text. */
    public final Pattern pattern;

    public PhoneNumberState(PresenterBase owner, Function selector) {
        super(owner, selector);
        this.pattern = null;
    }

    /**
     * A field that takes only edits after which its whole text matches the pattern, so partial
     * input on the way to a valid value must match too.
     */
    public PhoneNumberState(PresenterBase owner, Function selector, String pattern) {
        super(owner, selector);
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    protected void prepare(View view) {
        Pattern accepted = this.pattern;
        if (accepted == null || !(view instanceof TextView)) {
            return;
        }
        TextView field = (TextView) view;
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
            // null keeps the edit, "" drops it.
            return accepted.matcher(result).matches() ? null : "";
        };
        InputFilter[] current = field.getFilters();
        InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
        filters[current.length] = filter;
        field.setFilters(filters);
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void setHint(CharSequence hint) {
        ((TextView) view()).setHint(hint);
    }

    /** One of the android.text.InputType classes and flags. */
    public void setInputType(int inputType) {
        ((TextView) view()).setInputType(inputType);
    }

    /** Shows the error next to the field; null clears it. */
    public void setError(CharSequence error) {
        ((TextView) view()).setError(error);
    }

    /** Moves the input focus to the field. */
    public void focus() {
        view().requestFocus();
    }
}
