/*
 * Reads the profile's account-field labels from the app's string resources.
 */
package app.presenter;

import com.lanviren.taxi.driver.R;

import strings.Strings;

/** The labels of the profile's account fields. */
public final class ProfileTexts {

    public final Strings strings;

    public ProfileTexts(Strings strings) {
        this.strings = strings;
    }

    public String getLogin() {
        // Looked up anew on each call; nothing is cached here.
        return strings.context.getString(R.string.text_login_label);
    }
}
