package recaptcha;

import app.lazy.LazyValue;

import presenter.PresenterView;

/**
 * The captcha dialog's parts, each looked up on first use: the captcha state
 * (components.CaptchaState), the confirm button (components.ButtonState), the tooltip
 * (dialog.TooltipState) and the close button (dialog.CloseButtonState).
 */
public class RecaptchaDialog implements PresenterView {
    public final LazyValue captchaState;
    public final LazyValue confirmButton;
    public final LazyValue tooltip;
    public final LazyValue closeButton;

    public RecaptchaDialog(LazyValue captchaState, LazyValue confirmButton, LazyValue tooltip, LazyValue closeButton) {
        this.captchaState = captchaState;
        this.confirmButton = confirmButton;
        this.tooltip = tooltip;
        this.closeButton = closeButton;
    }
}
