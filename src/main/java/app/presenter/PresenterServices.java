package app.presenter;

import services.AppServices;

import strings.Strings;

/**
 * The services a model-dialect presenter reads its texts from: the app's shared texts, the
 * license texts and the profile field labels, all from the app services of its container.
 */
public final class PresenterServices {

    public final AppServices appServices;

    public PresenterServices(AppServices appServices) {
        this.appServices = appServices;
    }

    public Strings strings() {
        return appServices.strings();
    }

    public LicenseStrings licenseStrings() {
        return new LicenseStrings(appServices.strings());
    }

    public ProfileTexts profile() {
        return new ProfileTexts(appServices.strings());
    }
}
