package phone;

/**
 * A country's dialling code as the phone-code picker lists it: the region (ISO 3166 alpha-2), the
 * code with its plus sign ("+44") and the country's name.
 */
public final class PhoneCode {
    public final String region;
    public final String code;
    public final String title;

    public PhoneCode(String region, String code, String title) {
        this.region = region;
        this.code = code;
        this.title = title;
    }

    /** {@code number} with this code in front, unless it already starts with it. */
    public String prefix(String number) {
        if (number == null || number.isEmpty()) {
            return code;
        }
        return number.startsWith(code) ? number : code + number;
    }

    @Override
    public String toString() {
        return title + " (" + code + ")";
    }
}
