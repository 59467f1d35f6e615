package captcha;

/**
 * reCAPTCHA cannot serve this app (its package name is not allowed or the site key is invalid);
 * wraps the original error.
 */
public class ModuleUnavailableException extends RuntimeException {
    public ModuleUnavailableException(Throwable cause) {
        super(cause);
    }
}
