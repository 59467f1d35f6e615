package strings;

/** Joins text parts in order, with nothing between them. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth);
        return builder.toString();
    }
}
