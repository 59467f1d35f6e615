package enums;

/** Helpers for enum constants that may be absent. */
public final class Enums {
    private Enums() {
    }

    /** The constant's ordinal, or -1 for null. */
    public static int ordinal(Enum value) {
        return value == null ? -1 : value.ordinal();
    }
}
