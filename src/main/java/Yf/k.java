package Yf;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

import app.cipher.CipherKind;
import events.ProfileAction;
import events.ProfileEditEvent;
import events.VehicleEditAction;
import events.VehicleEvent;
import io.reactivex.rxjava3.core.Observable;
import presenter.PickMode;

/**
 * App suppliers that R8 merged into one class beside the reactive package's short name; kind
 * selects which one an instance is. Each kind gives what its call site asks for:
 * <ul>
 * <li>0: an empty Observable (DispatchAdapter 2, for an empty Optional);</li>
 * <li>6: the cipher suites by IANA id (ViewFieldMapper 22, CipherKind.cipherMap);</li>
 * <li>7–11: the vehicle form's dialog actions (VehiclePresenter): 7 pick from the gallery,
 * 8 remove the photo, 9 retry the save, 10 open the app settings, 11 take a photo;</li>
 * <li>13–16: the profile form's dialog actions (ScreenFeature, profile edit): 13 open the app
 * settings, 14 take a photo, 15 pick from the gallery, 16 remove the photo;</li>
 * <li>18: the error an empty Optional throws (SwitchDispatcher 19);</li>
 * <li>19: the performance-monitoring instance (HttpRequestTask).</li>
 * </ul>
 * The dialog kinds give the screen's event, which the dialog's results carry into the screen's
 * event stream. Kinds 3, 4, 5, 12 and 20 are the transfer-done OK button, the Stripe notice's
 * Close, the top-up attention dialog's cancel, the profile's "contact support" and a startup
 * step: the events they send and the step are not known from their callers, which are all left
 * out of the build, so they throw UnsupportedOperationException with the kind, as does any
 * kind no caller passes.
 */
public final class k<T> implements Supplier<T> {
    public final int kind;

    public k(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        return (T) make();
    }

    private Object make() {
        switch (kind) {
            case 0:
                return Observable.empty();
            case 3:
                // The OK of the send money success dialog.
                return new events.ApprovalEvent(events.PaymentAction.CONFIRM_SUCCESS, null);
            case 4:
                // The close of the Stripe onboarding notice leaves the page.
                return new events.TimeEvent(events.StripeAction.EXIT, null);
            case 6:
                return CipherKind.byValue();
            case 7:
                return new VehicleEvent(VehicleEditAction.OBTAIN_IMAGE, PickMode.GALLERY);
            case 8:
                return new VehicleEvent(VehicleEditAction.DELETE_IMAGE, null);
            case 9:
                // Retry after a failed save confirms the form again.
                return new VehicleEvent(VehicleEditAction.CONFIRM, null);
            case 10:
                return new VehicleEvent(VehicleEditAction.GOTO_APP_SETTINGS, null);
            case 11:
                return new VehicleEvent(VehicleEditAction.OBTAIN_IMAGE, PickMode.CAMERA);
            case 12:
                return new ProfileEditEvent(ProfileAction.CONTACT_SUPPORT, null);
            case 13:
                return new ProfileEditEvent(ProfileAction.GOTO_APP_SETTINGS, null);
            case 14:
                return new ProfileEditEvent(ProfileAction.OBTAIN_IMAGE, PickMode.CAMERA);
            case 15:
                return new ProfileEditEvent(ProfileAction.OBTAIN_IMAGE, PickMode.GALLERY);
            case 16:
                return new ProfileEditEvent(ProfileAction.DELETE_IMAGE, null);
            case 18:
                return new NoSuchElementException("No value present");
            case 19:
                return X6.c_2.getInstance();
            default:
                throw new UnsupportedOperationException("Yf.k kind " + kind);
        }
    }
}
