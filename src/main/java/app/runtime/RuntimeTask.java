package app.runtime;

import captcha.ReCaptchaV3Manager;
import captcha.RecaptchaClient;

import java.util.concurrent.Callable;

/**
 * Work run when called; the kind picks which. Kind 6 asks the set-up reCAPTCHA client for a token
 * for the action and waits for it.
 */
public final class RuntimeTask implements Callable<Object> {
    public final ReCaptchaV3Manager manager;
    public final RecaptchaClient client;
    public final String action;
    public final int kind;

    public RuntimeTask(ReCaptchaV3Manager manager, RecaptchaClient client, String action, int kind) {
        this.manager = manager;
        this.client = client;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 6:
                return client.execute(action).blockingGet();
            default:
                throw new IllegalStateException("No runtime task of kind " + kind);
        }
    }
}
