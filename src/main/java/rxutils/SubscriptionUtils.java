package rxutils;

import io.reactivex.rxjava3.disposables.Disposable;

/** Small helpers for subscriptions. */
public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    /** Disposes the subscription unless it is null or already disposed. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
