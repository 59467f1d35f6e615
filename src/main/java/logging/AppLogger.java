package logging;

import android.util.Log;

/**
 * A logger writing to the Android log under a tag: the app-wide one (getInstance(), shared) or
 * one named after a class (forClass).
 */
public final class AppLogger {
    private static final String APP_TAG = "LanvirenDriver";

    public static final AppLogger shared = new AppLogger(APP_TAG);

    public final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger getInstance() {
        return shared;
    }

    public static AppLogger forClass(Class<?> type) {
        String name = type.getSimpleName();
        return new AppLogger(name.isEmpty() ? type.getName() : name);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
