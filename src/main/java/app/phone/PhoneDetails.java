package app.phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/** The region of a phone number: its ISO 3166 code, calling code and flag. */
public final class PhoneDetails {

    public final String isoCode;
    public final String callingCode;
    /** The region's flag as an emoji (two regional indicator letters). */
    public final String flag;

    public PhoneDetails(String isoCode, String callingCode) {
        this.isoCode = isoCode;
        this.callingCode = callingCode;
        this.flag = flagOf(isoCode);
    }

    /** The region of an international number ("+4477..."); null when the number has no calling code. */
    public static PhoneDetails of(String number) {
        try {
            PhoneNumberUtil phones = PhoneNumberUtil.getInstance();
            int code = phones.parse(number, "ZZ").getCountryCode();
            return new PhoneDetails(phones.getRegionCodeForCountryCode(code), String.valueOf(code));
        } catch (NumberParseException | RuntimeException e) {
            return null;
        }
    }

    /** The number without its calling code ("7700900123" of "+447700900123"). */
    public String nationalNumber(String number) {
        return number.substring(callingCode.length() + 1);
    }

    /** The region's name in the device's language with its calling code: "Kazakhstan +7". */
    public String displayName() {
        String name = new Locale("", isoCode).getDisplayCountry();
        return callingCode == null ? name : name + " +" + callingCode;
    }

    private static String flagOf(String isoCode) {
        if (isoCode == null || isoCode.length() != 2) {
            return null;
        }
        String code = isoCode.toUpperCase(Locale.ROOT);
        StringBuilder flag = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            flag.appendCodePoint(0x1F1E6 + code.charAt(i) - 'A');
        }
        return flag.toString();
    }
}
