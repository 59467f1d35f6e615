package captcha;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** The reCAPTCHA v3 client of the app: set up once with the site key, then asked for tokens. */
public interface RecaptchaClient {
    /** Sets the client up for the site key. */
    Completable init(String siteKey);

    /** A token for the action. */
    Single<String> execute(String action);
}
