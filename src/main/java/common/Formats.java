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

    /** The value when it is set, else what the supplier makes (the caller keeps it). */
    public static Object getOrCreate(Object current, java.util.function.Supplier supplier) {
        return current != null ? current : supplier.get();
    }
}
