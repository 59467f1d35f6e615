package util;

/** The Android API level the app runs on. */
public final class BuildInfo {
    public static final int level = android.os.Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
