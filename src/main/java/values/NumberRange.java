package values;

/** An inclusive range of small whole numbers, shown with a range error (VehiclePresenter: passengers 1..50). */
public final class NumberRange {
    public final short min;
    public final short max;

    public NumberRange(short min, short max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(int value) {
        return value >= min && value <= max;
    }

    @Override
    public String toString() {
        return min + ".." + max;
    }
}
