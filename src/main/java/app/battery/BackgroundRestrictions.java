package app.battery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;

/**
 * The restrictions the system puts on the app in the background, as read when this was made
 * (RestrictionChecker.backgroundRestrictions). resolve opens the system page where the first of
 * them is lifted; with none there is nothing to open.
 */
public final class BackgroundRestrictions {
    public final Context context;
    public final List<RestrictionKind> restrictions;

    public BackgroundRestrictions(Context context, List<RestrictionKind> restrictions) {
        this.context = context;
        this.restrictions = Collections.unmodifiableList(restrictions);
    }

    /** Completes once the settings page of the first restriction is opened (at once with none). */
    public Completable resolve() {
        return Completable.fromAction(() -> {
            if (restrictions.isEmpty()) {
                return;
            }
            Intent intent;
            if (restrictions.get(0) == RestrictionKind.NOTIFICATIONS_DISABLED && Build.VERSION.SDK_INT >= 26) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (restrictions.get(0) == RestrictionKind.BATTERY_OPTIMIZATION) {
                intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
