package platform;

import java.util.Locale;

/**
 * One region the phone-code picker lists (bratetix.PickerRow reads it through RowFieldSupplier):
 * its ISO 3166 alpha-2 id ("GB"), the name it was given with, and its international calling code
 * (44). The picker's row shows the region's name in the user's language (getCode), the code as
 * "+44" (getLabelText through common.Formats) and the given name as a note; a search of digits
 * matches the start of the calling code (getDigitCount), a search of words the localized name.
 * The picked row hands this object on as the PHONE_CODE_SELECTED payload; its id is what the
 * picker's caller passes back as the selected code.
 */
public final class PlatformSource {
    /** ISO 3166 alpha-2 region, upper case; the key the selected code is compared with. */
    public final String id;
    /** The region's name as given by whoever built the list. */
    public final String name;
    /** The international calling code, without the plus sign. */
    public final int callingCode;

    public PlatformSource(String id, String name, int callingCode) {
        this.id = id;
        this.name = name;
        this.callingCode = callingCode;
    }

    /**
     * The region's name in the default locale's language ("United Kingdom" for "GB"); the given
     * name when the platform knows no name for the id.
     */
    public String getCode() {
        String display = new Locale("", id).getDisplayCountry();
        if (display == null || display.isEmpty() || display.equalsIgnoreCase(id)) {
            return name != null ? name : id;
        }
        return display;
    }

    /** The calling code's digits ("44"). */
    public String getLabelText() {
        return String.valueOf(callingCode);
    }

    /** The calling code as a number (44). */
    public int getDigitCount() {
        return callingCode;
    }

    @Override
    public String toString() {
        return "PlatformSource{id=" + id + ", name=" + name + ", callingCode=" + callingCode + "}";
    }
}
