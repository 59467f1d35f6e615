package appresources;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Formats a duration in milliseconds as hours and minutes ("2 h 05 min"). */
public final class Durations {
    public final Context context;
    public final Locale locale;

    public Durations(Context context, Locale locale) {
        this.context = context;
        this.locale = locale != null ? locale : context.getResources().getConfiguration().getLocales().get(0);
    }

    /** withMinutes false drops the minutes of a duration of an hour or more. */
    public String format(long millis, boolean withMinutes) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        if (hours == 0) {
            return String.format(locale, "%d min", minutes);
        }
        return withMinutes ? String.format(locale, "%d h %02d min", hours, minutes) : String.format(locale, "%d h", hours);
    }
}
