package app.common;

import java.util.Locale;

/** A phone region: its ISO 3166 code and its dial code ("+62"). */
public final class Region {

    public final String isoCode;
    public final String dialCode;

    public Region(String isoCode, String dialCode) {
        this.isoCode = isoCode;
        this.dialCode = dialCode;
    }

    /** The region's name in the device's language. */
    public String displayName() {
        return new Locale("", isoCode).getDisplayCountry();
    }
}
