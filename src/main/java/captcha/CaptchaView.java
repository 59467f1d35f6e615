package captcha;

import android.app.Activity;

import widget.ViewWidget;

/**
 * The view a captcha check is shown in.
 */
public class CaptchaView extends ViewWidget {
    public CaptchaView(Activity activity, int id) {
        super(activity, id);
    }
}
