package D9;

import app.logging.Logger;

/** Message texts. */
public final class a_2 {
    private a_2() {
    }

    /** The pattern with its "{}" placeholder filled by the argument. */
    public static String o(String pattern, Object argument) {
        return Logger.format(pattern, argument);
    }

    /** The tag a class logs under: its simple name. */
    public static String g(Class<?> type) {
        return type.getSimpleName();
    }
}
