/*
 * Gives the wallet's account forms and dialogs their texts, each getter resolving one string
 * resource through the held Context, so every text follows that Context's language.
 */
package app.account;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The texts of the wallet's account forms and dialogs, in the language of the given Context. */
public final class AccountState {

    /**
     * Read on every call with no caching, so texts follow the Context's current configuration.
     */
    public final Context context;

    public AccountState(Context context) {
        this.context = context;
    }

    public String invalidCodeText() {
        return context.getString(R.string.account_invalid_code);
    }

    public String invalidEmailText() {
        return context.getString(R.string.account_invalid_email);
    }

    public String invalidPhoneText() {
        return context.getString(R.string.account_invalid_phone);
    }

    public String okText() {
        return context.getString(R.string.text_ok);
    }

    /**
     * Reads a different resource from closeButtonText, so the two close texts can differ.
     */
    public String closeText() {
        return context.getString(R.string.text_close_description);
    }

    public String backText() {
        return context.getString(R.string.text_back_description);
    }

    public String commissionText() {
        return context.getString(R.string.account_commission);
    }

    public String codeMessageText() {
        return context.getString(R.string.account_code_message);
    }

    public String codeHintText() {
        return context.getString(R.string.account_code_hint);
    }

    public String confirmText() {
        return context.getString(R.string.account_confirm);
    }

    /**
     * The button's label, kept apart from the closeText description.
     */
    public String closeButtonText() {
        return context.getString(R.string.account_close_button);
    }
}
