/*
 * Immutable pair of minimum and maximum fraction digit counts, used as a map key for number
 * formats; two keys are equal exactly when both counts match.
 */
package app.numberformat;

public final class FormatKey {
    public final int minFractionDigits;
    public final int maxFractionDigits;

    public FormatKey(int minFractionDigits, int maxFractionDigits) {
        this.minFractionDigits = minFractionDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FormatKey key = (FormatKey) o;
        return minFractionDigits == key.minFractionDigits &&
                maxFractionDigits == key.maxFractionDigits;
    }

    @Override
    public int hashCode() {
        int result = minFractionDigits;
        result = 31 * result + maxFractionDigits;
        // The constant adds the same offset to every key, so it never separates keys; for (0, 2)
        // the hash is 31 * 0 + 2 = 2, then 31 * 2 + 1 = 63.
        result = 31 * result + 1;
        return result;
    }
}
