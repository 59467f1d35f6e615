package views;

import android.app.Activity;

import widget.TextWidget;

/**
 * Binds a text of a form screen that the presenter fills from the form's state: an entered value or
 * the message that a required field is empty.
 */
public class PhoneState extends TextWidget {
    public PhoneState(Activity activity, int id) {
        super(activity, id);
    }
}
