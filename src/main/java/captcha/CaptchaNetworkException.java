package captcha;

/** A reCAPTCHA request failed for want of network; wraps the original error. */
public class CaptchaNetworkException extends RuntimeException {
    public CaptchaNetworkException(Throwable cause) {
        super(cause);
    }
}
