package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import screens.RecaptchaHolder;

/** A card top-up shows the first saved card it may pay with, with its fee; Change card lists those cards, and the one picked is the card the top-up goes on with, its fee on the confirmation; a card added on the cards page is one. */
@RunWith(RobolectricTestRunner.class)
public class TopUpChangeCardTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = backend.server;
        server.state.setTopUpMethods("driver-1", "BY_CARD");
    }

    /** The started app's credit page, Top up: the card top-up page once its cards have loaded. */
    private static TextView cardOnTopUpPage() throws Exception {
        PaymentPresenterTest.open();
        PaymentPresenterTest.topUp();
        TextView card = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_card);
        AppStart.await(() -> card.getVisibility() == View.VISIBLE);
        return card;
    }

    @Test
    public void thePickedCardIsTheTopUpsCard() throws Exception {
        server.state.addCard("driver-1", "c1", "•••• 4242", 12, 2099, false);
        server.state.addCard("driver-1", "c2", "•••• 1111", 12, 2099, true);
        server.state.addCard("driver-1", "c3", "•••• 5555", 12, 2099, false);
        server.state.addCard("driver-1", "c4", "•••• 7777", 1, 2020, false);
        server.state.setCvvAndFee("driver-1", "c1", false, 50L);
        server.state.setCvvAndFee("driver-1", "c3", false, 25L);
        TextView card = cardOnTopUpPage();
        AppStart.await(() -> "•••• 4242".equals(card.getText().toString()));
        // The card's fee, kept once an amount is typed.
        TextView fee = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_fee);
        assertEquals(PaymentPresenterTest.topUpPage.getString(R.string.top_up_fee, "0.50 USD"), fee.getText().toString());
        PaymentPresenterTest.topUpPage.<EditText>findViewById(R.id.enter_amount_amount).setText("7");
        assertEquals(PaymentPresenterTest.topUpPage.getString(R.string.top_up_fee, "0.50 USD"), fee.getText().toString());
        TopUpPresenter topUp = (TopUpPresenter) ScreenRouter.top();

        PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_change_card).performClick();
        BaseActivity cards = AppStart.started(CreditCardsActivity.class);
        ViewGroup list = cards.findViewById(R.id.credit_cards_list);
        assertEquals(2, list.getChildCount());   // the hidden and the expired card are no options
        assertEquals("•••• 5555", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();

        assertTrue(cards.isFinishing());
        assertSame(topUp, ScreenRouter.top());
        assertEquals("•••• 5555", card.getText().toString());
        assertEquals("c3", topUp.selectedCard.token);
        assertEquals(PaymentPresenterTest.topUpPage.getString(R.string.top_up_fee, "0.25 USD"), fee.getText().toString());
        PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_continue).performClick();
        android.app.Activity confirmation = AppStart.next();
        assertEquals("7 USD", ((TextView) confirmation.findViewById(R.id.wallet_topup_amount)).getText().toString());
        // The confirmation lists the card's fee and totals Confirm with it.
        ViewGroup summary = confirmation.findViewById(R.id.wallet_topup_summary);
        assertEquals("Commission: 0.25 USD", ((TextView) summary.getChildAt(1)).getText().toString());
        assertEquals("7.25 USD", ((TextView) confirmation.findViewById(R.id.wallet_topup_confirm)).getText().toString());
        assertEquals("c3", ((payment.WalletTopUpPresenter) ScreenRouter.top()).selectedCard.token);   // the picked card pays
    }

    @Test
    public void aCardAddedOnTheCardsPageIsTheTopUpsCard() throws Exception {
        // The credit page from the side menu, as the host runs it: paused while another page is in front.
        AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();
        ActivityController<DriverCreditInfoActivity> creditPage = Robolectric.buildActivity(DriverCreditInfoActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PaymentPresenterTest.page = creditPage.get();
        PaymentPresenterTest.pick(R.string.text_credit_section_payment_methods);
        creditPage.pause();   // the cards page in front
        BaseActivity cards = AppStart.started(CreditCardsActivity.class);
        cards.findViewById(R.id.credit_cards_add).performClick();
        RecaptchaHolder entry = (RecaptchaHolder) AppStart.started(AddCreditCardActivity.class);
        EditText expiry = entry.findViewById(R.id.add_credit_card_expiry);
        entry.<EditText>findViewById(R.id.add_credit_card_number).setText("4000 0566 5566 5556");
        expiry.setText("13/30");   // no such month: refused, the entry stays
        entry.findViewById(R.id.add_credit_card_save).performClick();
        AppStart.await(() -> entry.messageView.message != null);
        assertEquals(entry.getString(R.string.add_credit_card_refused), entry.messageView.message);
        expiry.setText("09/30");
        entry.findViewById(R.id.add_credit_card_save).performClick();
        ViewGroup list = cards.findViewById(R.id.credit_cards_list);
        AppStart.await(() -> list.getChildCount() == 1);
        assertTrue(entry.isFinishing());
        assertEquals("•••• 5556  09/2030", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        cards.onBackPressed();
        creditPage.resume();   // the credit page in front again loads the wallet anew
        AppStart.await(() -> ((app.orders2.PaymentPresenter) PaymentPresenterTest.page.screen).creditOptions.size() == 1);
        PaymentPresenterTest.topUp();
        TextView card = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_card);
        AppStart.await(() -> "•••• 5556".equals(card.getText().toString()));
    }
}
