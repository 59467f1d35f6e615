package components;

import android.app.Activity;

import widget.ViewWidget;

/**
 * The area of a screen where the captcha check is shown.
 */
public class CaptchaState extends ViewWidget {
    public CaptchaState(Activity activity, int id) {
        super(activity, id);
    }
}
