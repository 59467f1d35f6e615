package app.support;

/** The ordinal of an enum value, or -1 for null or a value that is no enum. */
public final class EnumCodes {
    private EnumCodes() {
    }

    public static int ordinal(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : -1;
    }
}
