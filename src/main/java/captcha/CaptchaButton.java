package captcha;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * The button that starts or confirms a captcha check.
 */
public class CaptchaButton extends ButtonWidget {
    public CaptchaButton(Activity activity, int id) {
        super(activity, id);
    }
}
