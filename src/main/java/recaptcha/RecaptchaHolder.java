package recaptcha;

import app.lazy.LazyValue;

import transition.TransitionTarget;

/**
 * A host with a captcha check: its content (the widget the loading state is shown on, a View or a
 * widget.ViewWidget) and the captcha button and view, each looked up on first use.
 * app.ui.binding.BasePresenter's load, data and error streams read these three.
 */
public class RecaptchaHolder implements TransitionTarget {
    public final Object content;
    public final LazyValue buttonHolder;
    public final LazyValue viewHolder;

    public RecaptchaHolder(Object content, LazyValue buttonHolder, LazyValue viewHolder) {
        this.content = content;
        this.buttonHolder = buttonHolder;
        this.viewHolder = viewHolder;
    }
}
