package M9;

/** Text checks. */
public final class a_2 {
    private a_2() {
    }

    /** Null or without characters. */
    public static boolean p(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
