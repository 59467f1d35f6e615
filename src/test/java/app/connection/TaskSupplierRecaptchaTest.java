package app.connection;

import static org.junit.Assert.assertEquals;

import captcha.ReCaptchaV3Manager;
import captcha.RecaptchaClient;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.19: a reCAPTCHA v3 token is asked after init with the site key; without a key it fails. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierRecaptchaTest {
    private final List<String> calls = new ArrayList<>();
    private final RecaptchaClient client = new RecaptchaClient() {
        public Completable init(String siteKey) {
            calls.add("init " + siteKey);
            return Completable.complete();
        }

        public Single<String> execute(String action) {
            calls.add("execute " + action);
            return Single.just("token-" + action);
        }
    };

    @Test
    public void initThenToken() {
        ReCaptchaV3Manager manager = new ReCaptchaV3Manager(client, "site-key", null);
        ((Single<Object>) new TaskSupplier(99, manager, "login").get()).test().assertValue("token-login");
        assertEquals(List.of("init site-key", "execute login"), calls);
        assertEquals(ReCaptchaV3Manager.State.READY, manager.state);
    }

    @Test
    public void noSiteKeyFails() {
        ReCaptchaV3Manager manager = new ReCaptchaV3Manager(client, null, new RuntimeException("no key"));
        ((Single<?>) new TaskSupplier(99, manager, "login").get()).test()
                .assertError(e -> e.getMessage().equals("ReCaptchaV3 requested with no site key."));
        assertEquals(List.of(), calls);
    }
}
