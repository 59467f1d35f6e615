package app.presenter;

import android.content.pm.ApplicationInfo;

import strings.Strings;

/** Texts about the app itself: its name and the action that opens its system settings. */
public final class AppInfo {

    public final Strings strings;

    public AppInfo(Strings strings) {
        this.strings = strings;
    }

    /** The label of the button that opens the app's page in the system settings. */
    public String settingsLabel() {
        return strings.openSettingsAction();
    }

    /** The app's name as the launcher shows it. */
    public String appName() {
        ApplicationInfo info = strings.context.getApplicationInfo();
        return String.valueOf(strings.context.getPackageManager().getApplicationLabel(info));
    }
}
