/*
 * Checks the saved-cards list reached from the credit page against a local backend seeded with
 * three cards for driver-1. The helper opens the drawer, the credit page and its payment-methods
 * entry, then waits for the list's first row. The tests then delete the one listed card and
 * compare the list, the backend's wallet and the page's message.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;
import app.network.EndpointRegistry;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credit page's payment methods list the saved cards without the hidden and expired ones; deleting one asks the backend, which keeps a card a payment is under way with. */
@RunWith(RobolectricTestRunner.class)
public class ResultMapperTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
        // Of the three cards, c2 is added with the flag set and c3 expires in 1/2020, so only c1
        // should be listed.
        server.state.addCard("driver-1", "c1", "•••• 4242", 12, 2099, false);
        server.state.addCard("driver-1", "c2", "•••• 1111", 12, 2099, true);
        server.state.addCard("driver-1", "c3", "•••• 5555", 1, 2020, false);
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    /** The started app's credit page, its payment methods opened: the cards page's list once loaded. */
    private static ViewGroup cardsPage() throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();
        BaseActivity credit = AppStart.started(DriverCreditInfoActivity.class);
        // pick works on that test's static page field, so it is set to this credit page first.
        app.orders2.PaymentPresenterTest.page = (DriverCreditInfoActivity) credit;
        app.orders2.PaymentPresenterTest.pick(R.string.text_credit_section_payment_methods);
        ViewGroup list = AppStart.started(CreditCardsActivity.class).findViewById(R.id.credit_cards_list);
        // The cards load asynchronously; waiting for a first row keeps the tests from reading an
        // empty list.
        AppStart.await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void hiddenAndExpiredCardsAreLeftOutAndADeletedCardGoes() throws Exception {
        ViewGroup list = cardsPage();
        assertEquals(1, list.getChildCount());
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("•••• 4242  12/2099", ((TextView) row.getChildAt(0)).getText().toString());
        row.getChildAt(1).performClick();
        AppStart.await(() -> list.getChildCount() == 0);
        // The backend still holds c2 and c3, which the list left out, after c1 is deleted.
        assertEquals(List.of("c2", "c3"), server.state.wallet("driver-1").get("cards"));
    }

    @Test
    public void aCardNotDeletedStaysAndThePageSaysWhy() throws Exception {
        ViewGroup list = cardsPage();
        CreditCardsActivity page = (CreditCardsActivity) list.getContext();
        // The active payment is set after the list has loaded, so c1 is still shown and only the
        // delete is refused.
        server.state.setActivePayments("driver-1", "c1", true);
        assertNull(page.messageView.message);
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        AppStart.await(() -> page.messageView.message != null);
        assertEquals(page.getString(R.string.credit_cards_delete_active_payments), page.messageView.message);
        // A refused delete leaves the row in place.
        assertEquals(1, list.getChildCount());

        // A card the backend no longer has.
        server.state.setActivePayments("driver-1", "c1", false);
        // Deleting a card unknown to the backend fails with a message of its own.
        server.state.removeCard("driver-1", "c1");
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        AppStart.await(() -> page.getString(R.string.credit_cards_delete_failed).equals(page.messageView.message));
    }
}
