package app.text;

import android.telephony.PhoneNumberUtils;

/** Text helpers: hexadecimal digits and phone number formatting. */
public final class TextUtils {
    /** The hexadecimal digits, lower case, by value. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private TextUtils() {
    }

    /**
     * The phone number as it is written in the country with the ISO code ("RU": "+7 912 345-67-89");
     * a number that can't be formatted comes back as it was.
     */
    public static String formatPhone(String countryCode, String phone) {
        String formatted = PhoneNumberUtils.formatNumber(phone, countryCode);
        return formatted != null ? formatted : phone;
    }
}
