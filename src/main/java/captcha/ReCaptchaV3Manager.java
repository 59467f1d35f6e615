package captcha;

import java.util.concurrent.CountDownLatch;

/**
 * Keeps the reCAPTCHA v3 client's setup: state is NOT_INITIALIZED until init, INITIALIZING while
 * the client is set up, READY after, FAILED (with error) when setup failed; error also holds why
 * there is no site key.
 */
public final class ReCaptchaV3Manager {
    public enum State {
        NOT_INITIALIZED,
        INITIALIZING,
        READY,
        FAILED
    }

    public final RecaptchaClient client;
    public final String siteKey;
    public volatile State state = State.NOT_INITIALIZED;
    public volatile Throwable error;
    private final CountDownLatch setUp = new CountDownLatch(1);

    public ReCaptchaV3Manager(RecaptchaClient client, String siteKey, Throwable missingKeyError) {
        this.client = client;
        this.siteKey = siteKey;
        this.error = missingKeyError;
    }

    /** Starts setting the client up for the site key. */
    public synchronized void init(String siteKey) {
        if (state != State.NOT_INITIALIZED) {
            return;
        }
        state = State.INITIALIZING;
        client.init(siteKey).subscribe(() -> {
            state = State.READY;
            setUp.countDown();
        }, failure -> {
            error = failure;
            state = State.FAILED;
            setUp.countDown();
        });
    }

    /** Waits until setup ended; throws the setup error when it failed. */
    public void awaitSetUp() throws Throwable {
        setUp.await();
        if (state == State.FAILED) {
            throw error;
        }
    }
}
