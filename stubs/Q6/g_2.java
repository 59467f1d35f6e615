// Stand-in for a lambda class of Firebase Sessions (shrunk to Q6.g_2). Kind 9: the schedule callback of a
// session event, which logs an event that could not be scheduled.
package Q6;

import android.util.Log;

public final class g_2 implements S3.q_2.ScheduleCallback {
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
}
