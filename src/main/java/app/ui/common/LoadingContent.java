package app.ui.common;

import app.account.AccountState;

import com.lanviren.taxi.driver.R;

/**
 * What a progress overlay shows, by kind: 1 the wait message of a request that blocks the screen
 * (the wallet's forms while they are sent).
 */
public final class LoadingContent {

    public final AccountState texts;
    public final int kind;

    public LoadingContent(AccountState texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    public String message(android.content.Context context) {
        if (kind == 1) {
            return context.getString(R.string.wallet_loading);
        }
        throw new IllegalStateException("LoadingContent kind " + kind + " is unknown");
    }
}
