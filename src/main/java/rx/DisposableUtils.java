package rx;

import io.reactivex.rxjava3.disposables.Disposable;

/** Disposal helpers. */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    /** Disposes disposable; a null one (nothing was subscribed yet) is skipped. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
