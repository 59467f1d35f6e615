package geo;

/** The time source a trip screen computes expiries and delays from: the server-aligned now in milliseconds. */
public interface TripHelper {
    long now();
}
