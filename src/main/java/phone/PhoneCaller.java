package phone;

import android.content.Intent;
import android.net.Uri;

import core.AppContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import screen.Screen;

/**
 * Calls the passenger from a screen: call() runs the call action (a CallAction, which asks this
 * caller to dial the order's number) while the screen is open, and hands a failure to onError.
 */
public final class PhoneCaller {
    public final AppContext appContext;

    public PhoneCaller(AppContext appContext) {
        this.appContext = appContext;
    }

    /** The call as a Completable: nothing happens for a closed screen. */
    public Completable call(Screen screen, Action action, Consumer<? super Throwable> onError) {
        return Completable.defer(() -> screen.getFinished() ? Completable.complete() : Completable.fromAction(action))
                .doOnError(onError)
                .onErrorComplete();
    }

    /** Opens the dialer with the number (the driver confirms the call there). */
    public void dial(String number) {
        if (number == null || number.isEmpty()) {
            throw new IllegalArgumentException("No number to call");
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.context.startActivity(intent);
    }
}
