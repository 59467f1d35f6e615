package widgets;

/** The widget of a screen that shows the captcha check (AuthActivity, DriverEnterAmountActivity, DriverFloatingButtonActivity), as ActivityFieldExtractor reads it. */
public interface RecaptchaHandle {
}
