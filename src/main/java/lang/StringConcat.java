package lang;

/** Joins texts the way string concatenation does: null is written as "null". */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
