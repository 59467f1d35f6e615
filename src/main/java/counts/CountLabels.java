/*
 * Formats counts as grouped whole numbers in the first locale of the context's current
 * configuration.
 */
package counts;

import android.content.Context;

import java.text.NumberFormat;

/** Writes counts as numbers of the app's locale ("3", "1,200"). */
public final class CountLabels {

    public final Context context;

    public CountLabels(Context context) {
        this.context = context;
    }

    public String label(int count) {
        // The locale is read again on every call, so a locale change shows in the next label.
        return NumberFormat.getIntegerInstance(context.getResources().getConfiguration().getLocales().get(0)).format(count);
    }
}
