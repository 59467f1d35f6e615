package host;

import api.PaymentRequest;
import di.ComponentHolder;
import io.reactivex.rxjava3.core.Completable;

/**
 * The session presenter that hosts screens (screen.Screen.owner()): it gives them the dependency
 * graph and confirms the payments they wait for.
 */
public abstract class HostPresenter {
    public ComponentHolder components;
    /** The image request an edit screen hosted here waits for (ProfilePresenter, VehiclePresenter). */
    public final screen.PickRequest pickRequest = new screen.PickRequest();
    /** The activity showing the hosted screen now, or null. */
    public android.app.Activity activity;

    /** Picks images for the hosted edit screen, from the activity showing it. */
    public screen.ImagePicker imagePicker() {
        return new screen.ImagePicker(pickRequest, () -> activity);
    }

    /** Completes when the session is told the payment of the request went through. */
    public abstract Completable confirmPayment(PaymentRequest request);
}
