package calendar;

import android.content.Context;

/** Hands preorders to the user's calendar app (as .ics files shared from the app's cache). */
public final class CalendarExporter {
    public final Context context;

    public CalendarExporter(Context context) {
        this.context = context;
    }
}
