/*
 * Holds a distance in meters, converting kilometers by a factor of 1000: 2.5 km is kept as 2500.0.
 */
package units;

/** A distance, kept in meters. */
public final class Distance {
    public final double meters;

    private Distance(double meters) {
        this.meters = meters;
    }

    public static Distance kilometers(double kilometers) {
        return new Distance(kilometers * 1000.0);
    }

    public double kilometers() {
        return meters / 1000.0;
    }
}
