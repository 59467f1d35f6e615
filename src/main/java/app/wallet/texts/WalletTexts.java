/*
 * Gives the wallet screens their texts, each read from an app string resource through the held
 * Context. Each getter makes one lookup when it is called. Nothing is cached, so the result
 * follows that Context's current configuration. Only cardDescription and methodDescription fill in
 * a format argument. All the other getters return the resource text as it is.
 */
package app.wallet.texts;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The texts of the wallet's screens, in the language of the given Context. */
public final class WalletTexts {

    /**
     * Each getter uses this Context, so pass the screen's own Context to get its resources and
     * locale.
     */
    public final Context context;

    public WalletTexts(Context context) {
        this.context = context;
    }

    /**
     * This getter and those that follow it up to attentionTitle take no argument and make one
     * plain lookup each.
     */
    public String contactTitle() {
        return context.getString(R.string.wallet_contact_title);
    }

    public String errorMessage() {
        return context.getString(R.string.wallet_error_message);
    }

    public String registrationTitle() {
        return context.getString(R.string.wallet_registration_title);
    }

    public String verificationTitle() {
        return context.getString(R.string.wallet_verification_title);
    }

    public String amountLabel() {
        return context.getString(R.string.wallet_amount_label);
    }

    public String methodLabel() {
        return context.getString(R.string.wallet_method_label);
    }

    /**
     * The confirm error's title and its message are separate resources, so a dialog needs both
     * getters to show the full error.
     */
    public String confirmErrorTitle() {
        return context.getString(R.string.wallet_confirm_error_title);
    }

    public String confirmErrorMessage() {
        return context.getString(R.string.wallet_confirm_error_message);
    }

    public String invalidPhoneMessage() {
        return context.getString(R.string.wallet_invalid_phone_message);
    }

    public String paymentFailedMessage() {
        return context.getString(R.string.wallet_payment_failed_message);
    }

    public String statusMessage() {
        return context.getString(R.string.wallet_status_message);
    }

    public String couponDescription() {
        return context.getString(R.string.wallet_coupon_description);
    }

    /**
     * This getter and the next two give one payment dialog's subtitle, message and button text.
     * danaSubtitle and the two after it give the same three texts for the other dialog.
     */
    public String goPaySubtitle() {
        return context.getString(R.string.wallet_gopay_subtitle);
    }

    public String goPayMessage() {
        return context.getString(R.string.wallet_gopay_message);
    }

    public String goPayButton() {
        return context.getString(R.string.wallet_gopay_button);
    }

    public String danaSubtitle() {
        return context.getString(R.string.wallet_dana_subtitle);
    }

    public String danaMessage() {
        return context.getString(R.string.wallet_dana_message);
    }

    public String danaButton() {
        return context.getString(R.string.wallet_dana_button);
    }

    public String attentionTitle() {
        return context.getString(R.string.wallet_attention_title);
    }

    /** The status text of a top-up paid with the card (its masked number as the card writes it). */
    public String cardDescription(wallet.SelectedCard card) {
        // The card's masked number fills the resource's format argument. A null card throws
        // NullPointerException before any lookup is made.
        return context.getString(R.string.wallet_card_description, card.maskedNumber());
    }

    /** The status text of a top-up paid with the named method. */
    public String methodDescription(String methodName) {
        // The method name goes into the resource's format argument unchanged.
        return context.getString(R.string.wallet_method_description, methodName);
    }
}
