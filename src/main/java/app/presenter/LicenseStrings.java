package app.presenter;

import com.lanviren.taxi.driver.R;

import strings.Strings;

/** The texts of the driver-license field of the profile form. */
public final class LicenseStrings {

    public final Strings strings;

    public LicenseStrings(Strings strings) {
        this.strings = strings;
    }

    /** Shown under the license field when the server refused the number. */
    public String licenseError() {
        return strings.context.getString(R.string.text_license_error);
    }

    /** Shown when the license can only be changed in a newer version of the app. */
    public String upgradeMessage() {
        return strings.context.getString(R.string.text_license_upgrade_message);
    }
}
