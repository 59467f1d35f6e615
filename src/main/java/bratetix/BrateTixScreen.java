package bratetix;

import binding.IconButtonBinding;
import binding.PresenterBase;
import binding.ViewById;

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
    /** The close button of the title bar. */
    public final IconButtonBinding titleField = new IconButtonBinding(this, new ViewById(com.lanviren.taxi.driver.R.id.brate_tix_close));

    public BrateTixScreen(PresenterHost presenterHost) {
        super(presenterHost);
    }
}
