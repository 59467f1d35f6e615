package model;

/** A price per distance: minor units of the currency per kilometre. */
public final class Rate {
    public final long perKilometre;

    public Rate(long perKilometre) {
        this.perKilometre = perKilometre;
    }
}
