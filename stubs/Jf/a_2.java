// Stand-in for the DisposableHelper of the second reactive-streams copy merged into the app (shrunk to
// Jf.a_2): DISPOSED marks a reference that was disposed; e sets a reference once.
package Jf;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public enum a_2 implements Gf.b_2 {
    DISPOSED;

    @Override
    public void dispose() {
    }

    /**
     * Sets field to disposable if it is still empty (setOnce). Otherwise disposable is disposed, and
     * unless field was disposed meanwhile the double set is logged; returns whether it was set.
     */
    public static boolean e(AtomicReference<Gf.b_2> field, Gf.b_2 disposable) {
        if (disposable == null) {
            throw new NullPointerException("d is null");
        }
        if (field.compareAndSet(null, disposable)) {
            return true;
        }
        disposable.dispose();
        if (field.get() != DISPOSED) {
            Log.e("RxJava", "Disposable already set!");
        }
        return false;
    }
}
