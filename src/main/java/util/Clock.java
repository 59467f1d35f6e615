package util;

/** A clock the offer screens time expiries with: the server-aligned now in milliseconds (see ClockSource). */
public interface Clock extends geo.TripHelper {
    @Override
    long now();
}
