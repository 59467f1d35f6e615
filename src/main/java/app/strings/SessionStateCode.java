package app.strings;

/**
 * Shared static helpers for the int codes that stand for enum constants and for joining texts.
 *
 * A code is the constant's ordinal plus one; 0 stands for no constant (null), so asking its
 * ordinal throws NullPointerException as a null enum would.
 */
public final class SessionStateCode {

    private SessionStateCode() {
    }

    /** The ordinal of the constant that code stands for. */
    public static int ordinal(int code) {
        if (code == 0) {
            throw new NullPointerException("no constant for code 0");
        }
        return code - 1;
    }

    /** Same as {@link #ordinal(int)}. */
    public static int ordinalOf(int code) {
        return ordinal(code);
    }

    /** Same as {@link #ordinal(int)}. */
    public static int codeOf(int code) {
        return ordinal(code);
    }

    /** The code boxed, to be hashed or compared as an object. */
    public static Integer valueOf(int code) {
        return Integer.valueOf(code);
    }

    /** Same as {@link #valueOf(int)}. */
    public static Integer of(int code) {
        return valueOf(code);
    }

    /** A builder holding the five texts in order, for the caller to append to. */
    public static StringBuilder start(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** The five texts joined in order. */
    public static String concat(String a, String b, String c, String d, String e) {
        return start(a, b, c, d, e).toString();
    }

    /** The four texts joined in order. */
    public static String d(String a, String b, String c, String d) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
