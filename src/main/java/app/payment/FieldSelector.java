/*
 * Function that maps a screen object to one of its parts, chosen by the kind fixed at
 * construction. Each case casts the argument through its screen interface to a concrete activity,
 * reads one of that activity's l_2 fields and returns its getValue() result. Some cases narrow
 * that result further to one member of a WidgetGroup. Kinds 0 to 6 read the payment account
 * details screen, 7 to 10 the driver registration screen, and 11 to 26 the user info screen. Kind
 * 28 and every unlisted value read the payment-with-code screen, while 23 and 27 return the
 * argument itself.
 */
package app.payment;

import Dg.l_2;

import app.profile.UserInfoView;

import app.pix.UrlManager;

import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity;

import java.util.function.Function;

import app.widget.ChoiceWidget;
import app.widget.ControlWidget;
import widget.ImageWidget;
import app.widget.PhoneState;
import app.widget.RecaptchaHandle;
import app.widget.StatusWidget;

import app.driver.DriverComponent;

import app.widget.group.WidgetGroup;

import app.screen.ScreenView;

// Resolves one widget of a screen; kind selects which screen and which lazily created widget.
public final class FieldSelector implements Function {
    /**
     * Fixed per instance, so a selector always resolves the same slot; PaymentViewModel uses 0
     * through 6.
     */
    public final int kind;

    public FieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be an instance of the activity the case names, or a cast throws
        // ClassCastException; for example, kind 7 given a UserInfoActivity fails at one of its
        // casts.
        switch (this.kind) {
            case 0:
                // Nothing is cached here: every apply call casts afresh and calls getValue again.
                return (ControlWidget) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).cardSourceControl).getValue();
            case 1:
                return (ChoiceWidget) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).paymentMethodsChoice).getValue();
            case 2:
                return (PhoneState) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).accountDetailsState).getValue();
            case 3:
                return (ControlWidget) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).sheetStateControl).getValue();
            case 4:
                return (PhoneState) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).amountState).getValue();
            case 5:
                return (PhoneState) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).feeState).getValue();
            case 6:
                return (PhoneState) ((l_2) ((PaymentAccountDetailsActivity) ((PaymentComponent) obj)).totalState).getValue();
            case 7:
                return (RecaptchaHandle) ((l_2) ((DriverRegistrationCompletedActivity) ((DriverComponent) obj)).firstRecaptchaHandle).getValue();
            case 8:
                return (RecaptchaHandle) ((l_2) ((DriverRegistrationCompletedActivity) ((DriverComponent) obj)).secondRecaptchaHandle).getValue();
            case 9:
                return (ControlWidget) ((l_2) ((DriverRegistrationCompletedActivity) ((DriverComponent) obj)).firstControl).getValue();
            case 10:
                return (ControlWidget) ((l_2) ((DriverRegistrationCompletedActivity) ((DriverComponent) obj)).secondControl).getValue();
            case 11:
                return (PhoneState) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).thirdPhoneState).getValue();
            case 12:
                // Kinds 12, 13 and 14 each call getValue on firstGroup and return its first,
                // second or third member; 17 to 19 do the same with secondGroup.
                return ((WidgetGroup) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).firstGroup).getValue()).first;
            case 13:
                return ((WidgetGroup) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).firstGroup).getValue()).second;
            case 14:
                return ((WidgetGroup) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).firstGroup).getValue()).third;
            case 15:
                return (PhoneState) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).firstPhoneState).getValue();
            case 16:
                return (PhoneState) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).secondPhoneState).getValue();
            case 17:
                return ((WidgetGroup) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).secondGroup).getValue()).first;
            case 18:
                return ((WidgetGroup) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).secondGroup).getValue()).second;
            case 19:
                return ((WidgetGroup) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).secondGroup).getValue()).third;
            case 20:
                return (ImageWidget) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).imageWidget).getValue();
            case 21:
                return (ControlWidget) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).secondControl).getValue();
            case 22:
                return (ControlWidget) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).thirdControl).getValue();
            case 23:
                // Returns the argument itself; the cast only checks that it is a UserInfoView.
                return (UserInfoView) obj;
            case 24:
                return (RecaptchaHandle) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).recaptchaHandle).getValue();
            case 25:
                return (StatusWidget) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).statusWidget).getValue();
            case 26:
                return (ControlWidget) ((l_2) ((UserInfoActivity) ((UserInfoView) obj)).firstControl).getValue();
            case 27:
                // Returns the argument itself after checking that it is a ScreenView.
                return (ScreenView) obj;
            case 28:
                return (RecaptchaHandle) ((l_2) ((PaymentWithCodeActivity) ((UrlManager) obj)).firstRecaptchaHandle).getValue();
            default:
                // Catches 29 and every other unlisted kind, negatives included, so an out-of-range
                // kind still tries secondRecaptchaHandle on a PaymentWithCodeActivity instead of
                // failing at the switch.
                return (RecaptchaHandle) ((l_2) ((PaymentWithCodeActivity) ((UrlManager) obj)).secondRecaptchaHandle).getValue();
        }
    }
}
