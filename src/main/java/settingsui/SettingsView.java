package settingsui;

import android.view.View;

/** The contact-manager screen's view (ModePresenter modes other than 0), as the activity showing it hands its widgets out. */
public interface SettingsView {
    View navIcon();

    View title();

    View body();

    View footer();
}
