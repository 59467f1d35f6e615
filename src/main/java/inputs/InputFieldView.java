package inputs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of a form row; it sits inside a TextInputLayout, which shows its hint and error. */
public class InputFieldView extends EditText {
    public InputFieldView(Context context) {
        super(context);
    }

    public InputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
