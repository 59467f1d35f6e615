package calendar;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import calendarmodel.CalendarEvent;

import platform.ActivityProvider;

/**
 * Puts events into the device's calendar through the calendar app's insert screen, started from
 * the activity in front. kind 23: the pre-orders screen (an event lasts one hour).
 */
public final class CalendarHelper {
    public static final long EVENT_LENGTH_MILLIS = 60L * 60L * 1000L;

    public final ActivityProvider activities;
    public final int kind;

    public CalendarHelper(ActivityProvider activities, int kind) {
        this.activities = activities;
        this.kind = kind;
    }

    /** Opens the calendar's insert screen for the event; false when there is no event or no activity. */
    public boolean addEvent(CalendarEvent event) {
        Activity activity = activities.get();
        if (event == null || activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, event.title);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.description);
        if (event.startMillis != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startMillis.longValue());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.startMillis.longValue() + EVENT_LENGTH_MILLIS);
        }
        activity.startActivity(intent);
        return true;
    }
}
