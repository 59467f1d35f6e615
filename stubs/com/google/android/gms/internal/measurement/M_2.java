// Stand-in for Google Play services' measurement internals (com.google.android.gms.internal.measurement.M_2):
// only the string helpers the app's code calls.
package com.google.android.gms.internal.measurement;

public final class M_2 {

    private M_2() {
    }

    /** The decimal text of the number. */
    public static String i(int value) {
        return String.valueOf(value);
    }

    /** The prefix followed by the number. */
    public static String m(int value, String prefix) {
        return prefix + value;
    }

    /** The last value and the closing character appended to the builder, as text. */
    public static String o(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    /** A builder holding the three texts in order, for the caller to append to. */
    public static StringBuilder p(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
