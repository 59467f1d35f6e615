package app.wiring;

import app.numberformat.TokenRecord;

import java.util.Locale;

/**
 * The language tag requests are sent with (e.g. the address request, so the backend answers in the
 * driver's language) and number formats use: read from the app's locale on first use, then kept.
 */
public final class TokenStore {
    public volatile TokenRecord cached;

    /** Reads the tag from the current locale and keeps it. */
    public TokenRecord load() {
        TokenRecord record = new TokenRecord(Locale.getDefault().toLanguageTag());
        this.cached = record;
        return record;
    }
}
