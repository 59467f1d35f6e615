package labels;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The texts of the wallet's balance history (TransactionsPresenter modes other than 0), in the Context's language. */
public final class WalletStrings {
    public final Context context;

    public WalletStrings(Context context) {
        this.context = context;
    }

    public String titleText() {
        return context.getString(R.string.text_balance_history_title);
    }

    public String footerText() {
        return context.getString(R.string.text_balance_history_footer);
    }
}
