/*
 * Collects the background restrictions in force now into a BackgroundRestrictions, battery
 * optimisation ahead of disabled notifications, and that order decides what its resolve opens.
 */
package app.battery;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/** Reads which background restrictions the system puts on the app now. */
public final class RestrictionChecker {
    public final Context context;

    public RestrictionChecker(Context context) {
        this.context = context;
    }

    public BackgroundRestrictions backgroundRestrictions() {
        List<RestrictionKind> found = new ArrayList<>();
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing system service counts as no restriction of that kind.
        if (power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName())) {
            found.add(RestrictionKind.BATTERY_OPTIMIZATION);
        }
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifications != null && !notifications.areNotificationsEnabled()) {
            found.add(RestrictionKind.NOTIFICATIONS_DISABLED);
        }
        // With both found, resolve opens the battery optimisation settings, since it acts only on
        // the first entry.
        return new BackgroundRestrictions(context, found);
    }
}
