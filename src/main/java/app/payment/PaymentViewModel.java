/*
 * Presenter state for the payment account details screen and the wallet contact forms. The eight
 * final bindings set in the constructor reach their widgets through selectors, each numbered to
 * pick one field of the host activity. The field initializers instead bind directly to views
 * looked up by id in the host activity.
 */
package app.payment;

import binding.PresenterBase;

import app.host.PaymentHost;

import app.account.ui.StateSelector;

import binding.ControlBinding;
import binding.TextBinding;
import binding.TextBinding2;
import binding.PhoneNumberState;

public final class PaymentViewModel extends PresenterBase {
    public final TextBinding2 settings;
    public final ControlBinding cardSource;
    public final TextBinding paymentMethods;
    public final PhoneNumberState accountDetails;
    public final ControlBinding sheetState;
    public final PhoneNumberState amountField;
    public final PhoneNumberState feeField;
    public final PhoneNumberState totalField;

    // The wallet's contact and profile forms (ScreenFlow types 1 and 2) share this state: type 1
    // shows email, region and phone, type 2 also name and surname.
    public final binding.ViewBinding backButton = new binding.ViewBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_back_button));
    /**
     * Like backButton, each lookup lambda casts host to android.app.Activity, so a host of another
     * type throws ClassCastException at lookup. findViewById gives null when the id is absent from
     * the current layout.
     */
    public final TextBinding2 title = new TextBinding2(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_title));
    public final app.ui.common.InputField emailInput = new app.ui.common.InputField(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_email));
    public final TextBinding2 regionName = new TextBinding2(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_region));
    public final TextBinding2 dialCode = new TextBinding2(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_dial_code));
    public final app.ui.common.InputField phoneInput = new app.ui.common.InputField(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_phone));
    public final app.ui.common.InputField nameInput = new app.ui.common.InputField(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_name));
    public final app.ui.common.InputField surnameInput = new app.ui.common.InputField(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_surname));
    public final TextBinding continueButton = new TextBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.wallet_contact_continue));
    public final binding.DialogHost dialogs = new binding.DialogHost(this);
    public final app.ui.common.ProgressOverlay progress = new app.ui.common.ProgressOverlay(this);

    /**
     * Java runs super(host) first, then every field initializer above, then the body below, so the
     * view bindings exist before any selector binding is assigned.
     */
    public PaymentViewModel(binding.PresenterHost host) {
        super(host);
        StateSelector s = new StateSelector(29);

        // settings uses StateSelector 29, not FieldSelector, so that other class resolves it.
        this.settings = new TextBinding2(this, s);

        // Each kind number fixes which activity field the binding reads; renumbering one points
        // the binding at a different widget and type.
        FieldSelector s2 = new FieldSelector(0);
        this.cardSource = new ControlBinding(this, s2);

        FieldSelector s3 = new FieldSelector(1);
        this.paymentMethods = new TextBinding(this, s3);

        FieldSelector s4 = new FieldSelector(2);
        // Kinds 2, 4, 5 and 6 all resolve a PhoneState and go through bindState; kinds 0 and 3
        // (ControlWidget) go to ControlBinding, and kind 1 (ChoiceWidget) goes to TextBinding.
        this.accountDetails = bindState(s4);

        FieldSelector s5 = new FieldSelector(3);
        this.sheetState = new ControlBinding(this, s5);

        FieldSelector s6 = new FieldSelector(4);
        this.amountField = bindState(s6);

        FieldSelector s7 = new FieldSelector(5);
        this.feeField = bindState(s7);

        FieldSelector s8 = new FieldSelector(6);
        this.totalField = bindState(s8);
    }
}
