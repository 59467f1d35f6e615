package schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

/** The schedulers the app delivers results on. */
public final class SchedulerProvider {
    /** The main thread: work runs on the main looper. */
    public static final Scheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private SchedulerProvider() {
    }
}
