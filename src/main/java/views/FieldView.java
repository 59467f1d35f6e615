package views;

import android.app.Activity;

import widget.TextWidget;

/**
 * Binds an input field of a form screen; its value is the text in the field.
 */
public class FieldView extends TextWidget implements app.screens.RecaptchaHandle {
    public FieldView(Activity activity, int id) {
        super(activity, id);
    }
}
