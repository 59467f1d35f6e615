package modeui;

import android.view.View;

/** The profile-edit screen's view (ModePresenter mode 0), as the activity showing it hands its widgets out. */
public interface ModeView {
    View navIcon();

    View title();

    View actionButton();
}
