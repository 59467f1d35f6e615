package appresources;

import android.content.Context;

/** The plural unit of a count in the screen's language: "trip" for 1, "trips" for 5. */
public final class Plurals {
    public final Context context;

    public Plurals(Context context) {
        this.context = context;
    }

    /** The unit word for the count (plurals resource unit_trips). */
    public String unitFor(int count) {
        return context.getResources().getQuantityString(com.lanviren.taxi.driver.R.plurals.unit_trips, count);
    }
}
