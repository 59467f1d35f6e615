package model;

/** A range of prices, from and to (either may be null: open). */
public final class PriceRange {
    public final Amount from;
    public final Amount to;

    public PriceRange(Amount from, Amount to) {
        this.from = from;
        this.to = to;
    }
}
