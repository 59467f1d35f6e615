package util;

/** Limits of the app's values. */
public final class Limits {
    /** Digits after the decimal point of a money amount in minor units (cents). */
    public static final int defaultScale = 2;

    private Limits() {
    }
}
