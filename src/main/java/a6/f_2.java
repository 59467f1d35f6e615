package a6;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/** Work run on an executor, chosen by kind: 5 fetches the messaging token (a) and completes the source (b) with it or its failure. */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public f_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 5: {
                TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) b;
                try {
                    source.setResult(((FirebaseMessaging) a).blockingGetToken());
                } catch (Exception e) {
                    source.trySetException(e);
                }
                return;
            }
            default:
                throw new IllegalStateException("No work of kind " + kind);
        }
    }
}
