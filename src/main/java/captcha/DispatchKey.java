package captcha;

import java.util.concurrent.Callable;

/**
 * Gets a reCAPTCHA token for the action once the client is set up: kind 1 right after this call
 * started the setup, kind 2 while another call's setup is under way.
 */
public final class DispatchKey implements Callable<Object> {
    public final ReCaptchaV3Manager manager;
    public final String action;
    public final int kind;

    public DispatchKey(ReCaptchaV3Manager manager, String action, int kind) {
        this.manager = manager;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 1:
            case 2:
                try {
                    manager.awaitSetUp();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable e) {
                    throw new IllegalStateException("ReCaptchaV3 setup failed", e);
                }
                return manager.client.execute(action).blockingGet();
            default:
                throw new IllegalStateException("No token request of kind " + kind);
        }
    }
}
