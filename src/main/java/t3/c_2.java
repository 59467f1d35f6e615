package t3;

import io.reactivex.rxjava3.disposables.Disposable;

/** Disposable helpers the screens share. */
public final class c_2 {
    private c_2() {
    }

    /** Disposes the subscription when there is one and it is still live. */
    public static void g(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
