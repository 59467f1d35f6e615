package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import screen.Screen;

/** A5.22: lazy parts: the 3DS page's WebView (kind 5) and the remote-config GMS-initialization flag (kind 21, false unless set). */
@RunWith(RobolectricTestRunner.class)
public class LazyProviderTest {
    @Test
    public void threeDsWebViewIsTheLayoutsOne() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        ActivityController<Card3DSecureActivity> controller = Robolectric.buildActivity(Card3DSecureActivity.class);
        // The navigator attaches the page's screen while the activity is created (BaseActivity).
        controller.get().screen = (Screen) new MainScreenFactory(app.component.getScreenContext(), 4).get();
        Card3DSecureActivity activity = controller.create().get();

        Object webView = kotlin.LazyKt.lazy(new LazyProvider(activity, 5)).getValue();
        assertTrue(webView instanceof WebView);
        assertSame(activity.findViewById(R.id.card_3ds_web_view), webView);
    }

    @Test
    public void gmsInitializationFlagDefaultsToFalse() {
        Map<String, String> values = new java.util.HashMap<>();
        values.put("android_require_gms_initialization", "true");
        assertEquals(true, new LazyProvider((config.ConfigStore) values::get, 21).invoke());
        assertEquals(false, new LazyProvider((config.ConfigStore) key -> null, 21).invoke());
    }
}
