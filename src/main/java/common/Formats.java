package common;

/**
 * Small text formatters shared by list rows.
 */
public final class Formats {

    private Formats() {
    }

    /** A dialling code as shown to the user: its digits after a single leading plus sign, e.g. "44" gives "+44". */
    public static String formatNumber(String code) {
        String digits = code.trim();
        return digits.startsWith("+") ? digits : "+" + digits;
    }
}
