package profile;

import android.view.View;

/** The profile edit form's view, as the activity showing it hands its widgets out. */
public interface ProfileFormView {
    View backButton();

    View title();

    View caption();

    View image();

    View licenseField();

    View fullNameField();
}
