package bratetix;

import screens.ScreenBase;

import widgets.PhoneCodeBinding;
import widgets.PhoneNumberState;
import widgets.PresenterHost;

/**
 * View model for the region picker. Both fields are assigned in
 * BrateTixPresenter.createScreen.
 */
public final class BrateTixScreen extends ScreenBase {
    public PhoneNumberState phoneField;
    public PhoneCodeBinding phoneCodeField;

    public BrateTixScreen(PresenterHost presenterHost) {
        super(presenterHost);
    }
}
