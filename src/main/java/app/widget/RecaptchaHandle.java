package app.widget;

/** A text widget the check result of a screen is shown in (widget.TextWidget). */
public interface RecaptchaHandle {
}
