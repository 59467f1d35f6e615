package binding;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that hears only the text after each change (once the editable is settled). */
@FunctionalInterface
public interface AfterTextChange extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Only the text after the change counts.
    }

    @Override
    default void onTextChanged(CharSequence text, int start, int before, int count) {
        // Heard in afterTextChanged, once the editable is settled.
    }

    @Override
    void afterTextChanged(Editable text);
}
