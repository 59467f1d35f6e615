package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The floating bubble's stored switch (DRIVER_BUBBLE_ENABLED in DRIVER_BUBBLE_SHARED_PREFERENCES_NAME,
 * off by default) and the overlay permission as last checked.
 */
public final class BubbleSettings {
    private static final String PREFERENCES_NAME = "DRIVER_BUBBLE_SHARED_PREFERENCES_NAME";
    private static final String KEY_ENABLED = "DRIVER_BUBBLE_ENABLED";

    public final Context context;
    private volatile boolean permissionGranted;

    public BubbleSettings(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences().getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public void setPermissionGranted(boolean granted) {
        this.permissionGranted = granted;
    }

    /**
     * Back to the defaults (RootDetector does this when the value it watches is gone): the stored
     * switch is removed, so it reads off, and the overlay permission counts as not granted until it
     * is checked again.
     */
    public void reset() {
        preferences().edit().remove(KEY_ENABLED).apply();
        this.permissionGranted = false;
    }
}
