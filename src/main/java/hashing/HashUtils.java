package hashing;

/**
 * One step of a generated hashCode(): adds the next field's hash to the running result and
 * multiplies the sum for the field after it.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
