/*
 * Holds taximeter helpers; lastEntry reads the most recent TaximeterTotals from a taximeter's
 * totals list.
 */
package app.pricing;

import app.ride.Taximeter;
import app.ride.TaximeterTotals;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Optional;

public abstract class TaximeterUtils {
    public static final Logger LOG = Logger.getLogger(TaximeterUtils.class);

    static {
        Long zeroLong = 0L;
        Double zeroDouble = 0.0;
        TaximeterTotals totals = new TaximeterTotals();
        totals.duration = zeroLong;
        totals.mileage = zeroDouble;
        totals.extraDuration = zeroLong;
        totals.extraMileage = zeroDouble;
    }

    /**
     * Returns the last totals entry of the taximeter, if any.
     */
    public static Optional lastEntry(Taximeter taximeter) {
        ArrayList entries = taximeter.totals;
        // A null or empty list gives an empty Optional instead of an IndexOutOfBoundsException
        // from get(size - 1).
        if (entries == null || entries.size() == 0) {
            return Optional.empty();
        } else {
            ArrayList entries1 = taximeter.totals;
            // ofNullable also turns a null last element into an empty Optional, so callers see
            // empty in both cases.
            return Optional.ofNullable((TaximeterTotals) entries1.get(entries1.size() - 1));
        }
    }
}
