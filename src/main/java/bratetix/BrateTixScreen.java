package bratetix;

import binding.PresenterBase;

import binding.PhoneCodeBinding;
import binding.PhoneNumberState;
import binding.PresenterHost;

/**
 * View model for the region picker. Both fields are assigned in
 * BrateTixPresenter.createScreen.
 */
public final class BrateTixScreen extends PresenterBase {
    public PhoneNumberState phoneField;
    public PhoneCodeBinding phoneCodeField;

    public BrateTixScreen(PresenterHost presenterHost) {
        super(presenterHost);
    }
}
