package transition;

import presentation.BindingView;

/**
 * A host view a screen moves to; app.ui.binding.BasePresenter's streams read the captcha parts of a recaptcha.RecaptchaHolder through it.
 */
public interface TransitionTarget extends BindingView {
}
