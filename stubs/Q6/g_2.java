// Stand-in for a lambda class of Firebase Sessions (shrunk to Q6.g_2). Kind 9: the schedule callback of a
// session event, which logs an event that could not be scheduled.
// Kinds 14-17 are the url pool's stream steps (app.dispatch.DispatchingSupplier kind 3): 14 lets through
// a non-empty endpoint list, 15 turns it into a "give the urls again" signal, 16 hands the urls for the
// connection on as a fixed copy, 17 lets through a non-empty url list.
package Q6;

import android.util.Log;

public final class g_2 implements S3.q_2.ScheduleCallback, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Exception error) {
        switch (kind) {
            case 9:
                if (error != null) {
                    Log.e("EventGDTLogger", "Failed to send session event.", error);
                }
                return;
            default:
                throw new IllegalStateException("No schedule callback of kind " + kind);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 14:
            case 17:
                return value instanceof java.util.List && !((java.util.List) value).isEmpty();
            default:
                throw new IllegalStateException("No predicate of kind " + kind);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 15:
                return results.ResultCallback.INSTANCE;
            case 16:
                return java.util.Collections.unmodifiableList(new java.util.ArrayList<>((java.util.List) value));
            default:
                throw new IllegalStateException("No mapper of kind " + kind);
        }
    }
}
