package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.screen.factory.ScreenRouter;
import com.lanviren.taxi.driver.AppStart;
import core.BaseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A8.20: the credit page's Stripe payout item opens the Stripe Connect page; it shows the connection status, the notice on the page's "already have" button, closes on its back button, and its Stripe button asks the backend for the contact manager's number. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterStripeConnectTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void showsStatusAndNoticeAndClosesOnBack() throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.pick(com.lanviren.taxi.driver.R.string.text_credit_section_payout_stripe);
        android.app.Activity page = AppStart.next();
        ModePresenter screen = (ModePresenter) ScreenRouter.top();
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        assertNotNull(screen.repository);   // inject took the session's screen context

        screen.model().statusUpdates.onNext(Boolean.TRUE);
        page.findViewById(com.lanviren.taxi.driver.R.id.already_have_button).performClick();
        assertEquals(List.of("SET_ONBOARDING_MODE=true", "SHOW_CONTACT_MANAGER_NOTIFICATION=null"), sent);
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(page.getString(com.lanviren.taxi.driver.R.string.screen_stripe_notice_title), org.robolectric.Shadows.shadowOf(notice).getTitle().toString());
        notice.dismiss();
        page.findViewById(com.lanviren.taxi.driver.R.id.back_button).performClick();
        assertTrue(screen.getFinished());
    }

    @Test
    public void stripeButtonAsksTheBackendForTheContactManagerAndCloses() throws Exception {
        List<String> sent = new ArrayList<>();
        ModePresenter screen = tapStripeButton(sent);
        assertEquals(List.of("SHOW_PROGRESS=true", "SHOW_PROGRESS=false"), sent);
        assertTrue(screen.getFinished());
    }

    @Test
    public void withABlankContactNumberTheNoticeShowsAndThePageStays() throws Exception {
        backend.server.state.setContacts(" ", null, null);
        List<String> sent = new ArrayList<>();
        ModePresenter screen = tapStripeButton(sent);
        assertEquals(List.of("SHOW_PROGRESS=true", "SHOW_PROGRESS=false", "SHOW_PROGRESS=false", "SHOW_CONTACT_MANAGER_NOTIFICATION=null"), sent);
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(screen.getFinished());
    }

    /** Opens the Stripe Connect page from the credit page and taps its Stripe button; the page's commands go to sent. */
    private static ModePresenter tapStripeButton(List<String> sent) throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.pick(com.lanviren.taxi.driver.R.string.text_credit_section_payout_stripe);
        android.app.Activity page = AppStart.next();
        ModePresenter screen = (ModePresenter) ScreenRouter.top();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };

        page.findViewById(com.lanviren.taxi.driver.R.id.stripe_button).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return screen;
    }
}
