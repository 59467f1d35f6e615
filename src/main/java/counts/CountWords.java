package counts;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The word that goes with a count of stops, in the plural form the count takes ("stop", "stops"). */
public final class CountWords {

    public final Context context;

    public CountWords(Context context) {
        this.context = context;
    }

    public String ordinal(int count) {
        return context.getResources().getQuantityString(R.plurals.orders_stops, count);
    }
}
