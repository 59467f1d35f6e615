package presenter;

import presentation.BindingView;

/**
 * The view a presenter drives; the captcha dialog (recaptcha.RecaptchaDialog) is one.
 */
public interface PresenterView extends BindingView {
}
