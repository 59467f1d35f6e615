/*
 * Runs one job chosen by kind on whatever thread executes it. Only kind 22 is handled, and any
 * other kind fails with IllegalStateException when run, not when built.
 */
package Ac;

import android.view.View;
import kotlin.jvm.functions.Function1;

/** A runnable of kinds. Kind 22: runs a queued view update (second) on the holder's view (app.data.DataHolder). */
public final class k implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public k(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 22: {
                View view = (View) wb.b_2.primaryOf(first);
                // When wb.b_2.primaryOf gives null, the update is skipped, so second is never
                // invoked with a null view.
                if (view != null) {
                    ((Function1<View, ?>) second).invoke(view);
                }
                return;
            }
            default:
                throw new IllegalStateException("No runnable of kind " + kind);
        }
    }
}
