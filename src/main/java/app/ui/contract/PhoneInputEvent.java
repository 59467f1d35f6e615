/*
 * Event kinds of the phone number input: phone service, code and number, progress, OAuth token,
 * web page, errors and quick notifications.
 */
package app.ui.contract;

public enum PhoneInputEvent {

    SET_PHONE_SERVICE,
    SHOW_PROGRESS,
    SHOW_CALL_WARNING,
    SET_PHONE_CODE,
    SET_NATIONAL_NUMBER,
    REQUEST_OAUTH_TOKEN,
    SHOW_WEB_PAGE,
    ENABLE_REQUEST_CODE,
    SHOW_VERIFICATION_ERROR,
    QUICK_NOTIFICATION_CHANGED,
    QUICK_NOTIFICATION_CLEARED
}
