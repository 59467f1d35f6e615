// Stand-in for EmojiCompat's EmojiEditTextHelper (androidx.emoji2, an AAR on Google's Maven repository
// only): the helper bound to one EditText.
package textinput;

import android.widget.EditText;

public class InputFieldWrapper {
    public final EditText editText;

    public InputFieldWrapper(EditText editText) {
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        this.editText = editText;
    }
}
