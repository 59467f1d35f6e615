/*
 * Adapts an Android Handler to RxJava's Scheduler. Direct tasks and worker tasks are both wrapped
 * in ScheduledRunnable, which sends throwables to RxJavaPlugins.onError and can remove itself from
 * the handler's queue. Each worker tags its messages with itself, so disposing the worker drops
 * all of its pending messages at once.
 */
package schedulers;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * A scheduler that runs its work on a Handler's thread (for the main scheduler, the main looper).
 * Delayed work is posted with that delay; disposing a task removes it if it has not run yet.
 */
final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
        // Negative delays become zero; the task is posted without a token, so only its own dispose
        // removes it.
        handler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));
        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    private static final class HandlerWorker extends Worker {
        private final Handler handler;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposable.disposed();
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
            Message message = Message.obtain(handler, scheduled);
            // The worker is the message token, so dispose can remove all of its pending work.
            message.obj = this;
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // Checks again after sending, because dispose may run between the first check and the
            // send; the queued message is then removed, so nothing runs after disposal.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every queued message whose token is this worker, which is all of its work
            // that has not run yet; work already running is not interrupted.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // Stops a run that is still pending; a run that has already started is not affected.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
