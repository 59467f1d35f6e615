package components;

import android.app.Activity;

import widget.TextWidget;

/**
 * A phone number shown on a screen (an emergency or help line); its value is the number's text.
 */
public class PhoneNumberState extends TextWidget {
    public PhoneNumberState(Activity activity, int id) {
        super(activity, id);
    }
}
