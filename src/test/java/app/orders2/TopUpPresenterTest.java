package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.lanviren.taxi.driver.R;

import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.WalletTopUpPresenter;

/** The wallet top-up (opened by the credit page's Top up, in its enter-amount activity) shows the currency and the balance the credit page shows; a typed amount enables Continue; Continue under the backend's minimum or over its maximum shows the minimal-value or limit error on the field and opens nothing, back closes the page; Continue with a typed amount opens the top-up confirmation for it, whose Confirm charges it through the payment provider: declined (the payment-failed message, nothing booked) or, where the test sets it paid, booked on the backend, closing the top-up pages, the credit page telling the top-up and showing the new balance (MTN after the local verification code); its status page over the credit page. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = backend.server;
        server.state.setTopUpMethods("driver-1", "BY_MTN");
    }

    @org.junit.After public void providerDeclines() throws Exception {
        paid(false);
    }

    /** Whether the payment providers' stand-in pays the charges (a test alone sets it paid). */
    private static void paid(boolean paid) throws Exception {
        java.lang.reflect.Field field = gateways.PaymentGateways.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    private TopUpPresenter open() throws Exception {
        PaymentPresenterTest.open();
        return PaymentPresenterTest.topUp();
    }

    private static String page(int string, Object arg) {
        return PaymentPresenterTest.topUpPage.getString(string, arg);
    }

    private static String text(int view) {
        return ((TextView) PaymentPresenterTest.topUpPage.findViewById(view)).getText().toString();
    }

    @Test
    public void aTypedAmountEnablesContinue() throws Exception {
        open();
        EditText amount = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_amount);
        Button next = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_continue);
        assertEquals("USD", text(R.id.enter_amount_currencies_label));
        assertEquals(PaymentPresenterTest.topUpPage.getString(R.string.wallet_top_up_title), text(R.id.title_text));
        amount.setText("7");
        assertTrue(next.isEnabled());
        amount.setText("");
        assertFalse(next.isEnabled());
    }

    @Test
    public void continueOutsideTheBackendsRangeShowsItsError() throws Exception {
        TopUpPresenter screen = open();
        EditText amount = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_amount);
        amount.setText("3");   // under the backend's 5 USD
        PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_continue).performClick();
        assertEquals(PaymentPresenterTest.topUpPage.getString(R.string.top_up_error_minimal_value, "5 USD"), String.valueOf(amount.getError()));
        amount.setText("1001");   // over the backend's 1000 USD
        PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_continue).performClick();
        assertEquals(PaymentPresenterTest.topUpPage.getString(R.string.top_up_error_limit, "1,000 USD"), String.valueOf(amount.getError()));
        assertSame(screen, ScreenRouter.top());
        assertFalse(screen.getFinished());
        // Back closes the page.
        PaymentPresenterTest.topUpPage.findViewById(R.id.back_button).performClick();
        assertTrue(screen.getFinished());
    }

    /** With two ways to top up, Top up first asks how: the methods page lists them by name; the one tapped is the top-up's. */
    @Test
    public void topUpAsksForTheMethodFirst() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_MTN", "BY_PIX");
        server.state.setAccount("driver-1", "BY_PIX", "pix-key-1");
        PaymentPresenterTest.open();
        PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_top_up_button).performClick();
        android.app.Activity methods = AppStart.started(com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity.class);
        android.view.ViewGroup list = methods.findViewById(R.id.select_top_up_method_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Pix", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        android.app.Activity topUp = AppStart.started(com.lanviren.taxi.driver.view.DriverEnterAmountActivity.class);
        assertEquals(topUp.getString(R.string.top_up_account, "pix-key-1"), ((TextView) topUp.findViewById(R.id.enter_amount_account)).getText().toString());
    }

    /** Types 7 on the top-up page, continues and confirms on the confirmation page it opens (showing 7 USD). */
    private static android.app.Activity confirmSeven() throws Exception {
        PaymentPresenterTest.topUpPage.<EditText>findViewById(R.id.enter_amount_amount).setText("7");
        PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_continue).performClick();
        android.app.Activity page = AppStart.next();
        assertEquals("7 USD", ((TextView) page.findViewById(R.id.wallet_topup_amount)).getText().toString());
        page.findViewById(R.id.wallet_topup_confirm).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * A Pix top-up is paid later with a code: Confirm opens the payment code page showing the
     * provider's code, nothing booked; Copy puts it on the clipboard; 15 minutes on the code has
     * expired and the button gets a new one from the provider, kept when the page comes back; closing the page unpaid ends the
     * top-up on its confirmation, nothing booked and no top-up told.
     */
    @Test
    public void aPixTopUpGetsACodeToPayLater() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_PIX");
        server.state.setAccount("driver-1", "BY_PIX", "pix-key-1");
        open();
        assertEquals(page(R.string.top_up_account, "pix-key-1"), text(R.id.enter_amount_account));
        Object balance = server.state.wallet("driver-1").get("balance");
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            android.app.Activity confirmation = confirmSeven();
            android.app.Activity page = AppStart.started(com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity.class);
            TextView code = page.findViewById(R.id.payment_with_code_code);
            String first = code.getText().toString();
            assertTrue(first, first.startsWith("PIX-"));
            assertEquals(balance, server.state.wallet("driver-1").get("balance"));

            Button action = page.findViewById(R.id.payment_with_code_action);
            action.performClick();
            android.content.ClipboardManager clipboard = page.getSystemService(android.content.ClipboardManager.class);
            assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            clock.advanceTimeBy(15, java.util.concurrent.TimeUnit.MINUTES);
            AppStart.await(() -> page.getString(R.string.payment_code_regenerate).equals(action.getText().toString()));
            action.performClick();
            AppStart.await(() -> !first.equals(code.getText().toString()));
            String second = code.getText().toString();
            assertTrue(second, second.startsWith("PIX-"));
            // The page comes back with the new code.
            android.app.Instrumentation instrumentation = new android.app.Instrumentation();
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnResume(page);
            assertEquals(second, code.getText().toString());

            page.findViewById(R.id.payment_with_code_close).performClick();
            AppStart.await(() -> confirmation.findViewById(R.id.wallet_topup_confirm).isEnabled());
            assertTrue(ScreenRouter.top() instanceof WalletTopUpPresenter);
            assertEquals(null, PaymentPresenterTest.page.findViewById(R.id.message_bottom_bar_text));   // no top-up told
            assertEquals(balance, server.state.wallet("driver-1").get("balance"));
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** The payer pays the Pix code at the provider: the code page closes, the top-up is booked once and its status page opens. */
    @Test
    public void aPaidPixCodeClosesItsPageAndTheTopUpIsBooked() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_PIX");
        server.state.setAccount("driver-1", "BY_PIX", "pix-key-1");
        TopUpPresenter topUp = open();
        long balance = ((Number) server.state.wallet("driver-1").get("balance")).longValue();
        confirmSeven();
        android.app.Activity page = AppStart.started(com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity.class);
        server.payCode(((TextView) page.findViewById(R.id.payment_with_code_code)).getText().toString());
        android.app.Activity status = AppStart.started(com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity.class);
        assertEquals("7 USD", ((TextView) status.findViewById(R.id.wallet_status_amount)).getText().toString());
        assertTrue(page.isFinishing());
        assertTrue(topUp.getFinished());
        assertEquals(balance + 700, ((Number) server.state.wallet("driver-1").get("balance")).longValue());
    }

    /**
     * Confirm on an MTN top-up opens the local verification code page (MTN asks the payer to
     * confirm); the code typed back, whole and right, confirms it; then the charge goes through the provider.
     */
    private static android.app.Activity confirmWithTheLocalCode() throws Exception {
        android.app.Activity confirmation = confirmSeven();
        android.app.Activity page = AppStart.started(com.lanviren.taxi.android.presentation.flocash.FlocashPaymentActivity.class);
        EditText input = page.findViewById(R.id.flocash_payment_code_input);
        input.setText(((TextView) page.findViewById(R.id.flocash_payment_code)).getText());
        page.findViewById(R.id.flocash_payment_confirm).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return confirmation;
    }

    /** The confirmation page no longer waits ("Please wait..." gone) and its Confirm may be tapped again. */
    private static void waitsNoMore(android.app.Activity confirmation) throws InterruptedException {
        AppStart.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && confirmation.findViewById(R.id.wallet_topup_confirm).isEnabled());
    }

    /**
     * The verification page shows a 4-digit code; Confirm waits for four digits; a wrong code
     * shows the error and the page stays; the right one closes it and the charge is declined by the
     * payment provider: the payment-failed message, nothing booked.
     */
    @Test
    public void aConfirmedMtnTopUpIsDeclinedByTheProvider() throws Exception {
        server.state.addTransaction("driver-1", "TOP_UP", 450, null);
        open();
        // The page shows the balance the credit page shows (the session's) and the MTN account the top-up is paid from.
        assertEquals(page(R.string.top_up_balance, "4.50 USD"), text(R.id.enter_amount_balance));
        assertEquals(page(R.string.top_up_account, "MTN Mobile Money +10000000001"), text(R.id.enter_amount_account));
        Object balance = server.state.wallet("driver-1").get("balance");
        confirmSeven();
        android.app.Activity page = AppStart.started(com.lanviren.taxi.android.presentation.flocash.FlocashPaymentActivity.class);
        String code = ((TextView) page.findViewById(R.id.flocash_payment_code)).getText().toString();
        assertTrue(code, code.matches("[1-9][0-9]{3}"));
        EditText input = page.findViewById(R.id.flocash_payment_code_input);
        Button confirm = page.findViewById(R.id.flocash_payment_confirm);
        input.setText(code.substring(0, 3));
        assertFalse(confirm.isEnabled());
        input.setText(code.equals("1000") ? "1001" : "1000");
        confirm.performClick();
        assertEquals(page.getString(R.string.verification_wrong_code), String.valueOf(input.getError()));
        assertFalse(page.isFinishing());
        input.setText(code);
        confirm.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.wallet_payment_failed_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ScreenRouter.top() instanceof WalletTopUpPresenter);
        assertEquals(balance, server.state.wallet("driver-1").get("balance"));
    }

    @Test
    public void aPaidTopUpIsBookedAndClosesTheTopUpPages() throws Exception {
        paid(true); // the provider pays
        TopUpPresenter topUp = open();
        long balance = ((Number) server.state.wallet("driver-1").get("balance")).longValue();
        waitsNoMore(confirmWithTheLocalCode());
        AppStart.await(topUp::getFinished);
        assertEquals(balance + 700, ((Number) server.state.wallet("driver-1").get("balance")).longValue());
        // The status page tells the amount and how it was paid; Done closes it.
        android.app.Activity status = AppStart.started(com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity.class);
        assertEquals("7 USD", ((TextView) status.findViewById(R.id.wallet_status_amount)).getText().toString());
        assertEquals(status.getString(R.string.wallet_status_message), ((TextView) status.findViewById(R.id.wallet_status_text)).getText().toString());
        assertEquals(status.getString(R.string.wallet_method_description, "MTN Mobile Money"), ((TextView) status.findViewById(R.id.wallet_status_description)).getText().toString());
        status.findViewById(R.id.wallet_status_done).performClick();
        assertTrue(ScreenRouter.top() instanceof PaymentPresenter);
        // The credit page says the balance was topped up and shows the booked balance.
        TextView told = PaymentPresenterTest.page.findViewById(R.id.message_bottom_bar_text);
        assertEquals(status.getString(R.string.text_top_up_successful), told.getText().toString());
        TextView shown = PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_balance_view);
        AppStart.await(() -> shown.getText().toString().equals((balance + 700) / 100 + " USD"));
    }

    /** A card top-up the provider declines tells so and the confirmation waits no more: Confirm may be tapped again. */
    @Test
    public void aDeclinedCardTopUpCanBeConfirmedAgain() throws Exception {
        byCard(false, false);
        android.app.Activity confirmation = confirmSeven();
        assertEquals(2, ((android.view.ViewGroup) confirmation.findViewById(R.id.wallet_topup_summary)).getChildCount());   // A card without a fee lists none
        assertEquals(confirmation.getString(R.string.wallet_payment_failed_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitsNoMore(confirmation);
    }

    /** Opens the top-up by the driver's saved card, whose issuer asks for 3-D Secure or not, and whose payment asks for its CVV or not. */
    private TopUpPresenter byCard(boolean secure, boolean cvv) throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_CARD");
        server.state.addCard("driver-1", "c1", "•••• 4242", 12, 2099, false);
        if (secure) {
            server.state.setSecure("driver-1", "c1");
        }
        server.state.setCvvAndFee("driver-1", "c1", cvv, null);
        TopUpPresenter topUp = open();
        AppStart.await(() -> "•••• 4242".equals(text(R.id.enter_amount_card)));
        return topUp;
    }

    /** Change on the top-up page opens the page of the account it is paid from (the flow step's kind). */
    private static android.app.Activity changeTheAccount(Class<? extends android.app.Activity> page) throws Exception {
        Button change = PaymentPresenterTest.topUpPage.findViewById(R.id.enter_amount_change_card);
        AppStart.await(() -> change.getVisibility() == android.view.View.VISIBLE);
        change.performClick();
        return AppStart.started(page);
    }

    /**
     * An MTN top-up's Change opens the payment account details page with the MTN account the
     * backend keeps; a number typed and Confirm keep it as the account, and the top-up is paid from it.
     */
    @Test
    public void anMtnTopUpsAccountDetailsChangeItsAccount() throws Exception {
        open();
        android.app.Activity page = changeTheAccount(com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity.class);
        assertEquals("MTN Mobile Money", ((TextView) page.findViewById(R.id.payment_account_details_card_source_control)).getText().toString());
        EditText number = page.findViewById(R.id.payment_account_details_account_details_state);
        assertEquals("+10000000001", number.getText().toString());
        number.setText("+10000000002");
        page.findViewById(R.id.payment_account_details_sheet_state_control).performClick();
        AppStart.await(page::isFinishing);
        assertEquals("+10000000002", ((java.util.Map) server.state.wallet("driver-1").get("accounts")).get("BY_MTN"));
        AppStart.await(() -> page(R.string.top_up_account, "MTN Mobile Money +10000000002").equals(text(R.id.enter_amount_account)));
    }

    /** A Pix top-up's Change opens the Pix details page with the driver's Pix key; Back leaves the account as it was. */
    @Test
    public void aPixTopUpsChangeShowsThePixDetails() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_PIX");
        server.state.setAccount("driver-1", "BY_PIX", "pix-key-1");
        TopUpPresenter topUp = open();
        android.app.Activity page = changeTheAccount(com.lanviren.taxi.android.presentation.pix.PixDetailsActivity.class);
        assertEquals("pix-key-1", ((TextView) page.findViewById(R.id.pix_details_key)).getText().toString());
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertFalse(topUp.getFinished());
        assertEquals(page(R.string.top_up_account, "pix-key-1"), text(R.id.enter_amount_account));
    }

    /**
     * A card top-up whose issuer asks for 3-D Secure opens the 3-D Secure page on the issuer's
     * page for the charge; leaving it unconfirmed fails the top-up: the payment-failed message, nothing booked.
     */
    @Test
    public void aCardNeedingThreeDSecureOpensItsPage() throws Exception {
        byCard(true, false);
        Object balance = server.state.wallet("driver-1").get("balance");
        android.app.Activity confirmation = confirmSeven();
        android.app.Activity page = AppStart.started(com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity.class);
        String shown = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.card_3ds_web_view)).getLastLoadedUrl();
        assertTrue(shown, shown.startsWith("https://issuer.invalid/3ds/c1/"));
        page.onBackPressed();
        new android.app.Instrumentation().callActivityOnDestroy(page);
        AppStart.await(() -> confirmation.findViewById(R.id.wallet_topup_confirm).isEnabled());
        assertEquals(confirmation.getString(R.string.wallet_payment_failed_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(balance, server.state.wallet("driver-1").get("balance"));
    }

    /** The payer confirms the charge on the issuer's 3-D Secure page: the page closes, the top-up is booked once, the credit page shows the new balance. */
    @Test
    public void aConfirmedThreeDSecureTopsUp() throws Exception {
        TopUpPresenter topUp = byCard(true, false);
        long balance = ((Number) server.state.wallet("driver-1").get("balance")).longValue();
        confirmSeven();
        android.app.Activity page = AppStart.started(com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity.class);
        String shown = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.card_3ds_web_view)).getLastLoadedUrl();
        server.payCode(shown.substring(shown.lastIndexOf('/') + 1));
        android.app.Activity status = AppStart.started(com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity.class);
        // The status page names the card by its masked number.
        assertEquals(status.getString(R.string.wallet_card_description, "•••• 4242"), ((TextView) status.findViewById(R.id.wallet_status_description)).getText().toString());
        assertTrue(page.isFinishing());
        assertTrue(topUp.getFinished());
        assertEquals(balance + 700, ((Number) server.state.wallet("driver-1").get("balance")).longValue());
        TextView credit = PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_balance_view);
        AppStart.await(() -> credit.getText().toString().equals((balance + 700) / 100 + " USD"));
    }

    /** An M-Pesa top-up is paid from the driver's M-Pesa account, even one whose number is the MTN account's. */
    @Test
    public void anMpesaTopUpIsPaidFromItsAccount() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_MPESA");
        server.state.setAccount("driver-1", "BY_MPESA", "+10000000001");
        open();
        AppStart.await(() -> page(R.string.top_up_account, "M-Pesa +10000000001").equals(text(R.id.enter_amount_account)));
    }

    /** Confirm on a card whose payment asks for its CVV asks for it, nothing charged; the CVV entered, the charge goes through and is booked. */
    @Test
    public void aCardAskingForItsCvvIsChargedOnceItIsEntered() throws Exception {
        paid(true); // the provider pays
        TopUpPresenter topUp = byCard(false, true);
        long balance = ((Number) server.state.wallet("driver-1").get("balance")).longValue();
        confirmSeven();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(balance, ((Number) server.state.wallet("driver-1").get("balance")).longValue());
        ((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText("123");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.await(topUp::getFinished);
        assertEquals(balance + 700, ((Number) server.state.wallet("driver-1").get("balance")).longValue());
    }

    @Test
    public void aPaidGoPayTopUpOpensGoPaysPage() throws Exception {
        paidByWallet("BY_GOPAY", R.string.wallet_gopay_subtitle, "gopay:");
    }

    @Test
    public void aPaidDanaTopUpOpensDanasPage() throws Exception {
        paidByWallet("BY_DANA_E_WALLET", R.string.wallet_dana_subtitle, "dana:");
    }

    /**
     * A top-up by the e-wallet (GoPay, DANA) that the provider pays shows the e-wallet's dialog;
     * its button opens the provider's page the driver confirms in, and the top-up, booked, closes.
     */
    private void paidByWallet(String method, int message, String scheme) throws Exception {
        server.state.setTopUpMethods("driver-1", method);
        paid(true); // the provider pays
        TopUpPresenter topUp = open();
        long balance = ((Number) server.state.wallet("driver-1").get("balance")).longValue();
        android.app.Activity confirmation = confirmSeven();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(confirmation.getString(message), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!android.content.Intent.ACTION_VIEW.equals(opened.getAction())) {
            opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(opened.getDataString(), opened.getDataString().startsWith(scheme));
        assertEquals(balance + 700, ((Number) server.state.wallet("driver-1").get("balance")).longValue());
        assertTrue(topUp.getFinished());
    }
}
