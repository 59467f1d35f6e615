package app.scheduling;

import app.os.MainHandler;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's two schedulers: the main thread, where results reach the screens, and io, where blocking work runs. */
public final class Scheduler {
    public final io.reactivex.rxjava3.core.Scheduler main;
    public final io.reactivex.rxjava3.core.Scheduler io;

    public Scheduler(io.reactivex.rxjava3.core.Scheduler main, io.reactivex.rxjava3.core.Scheduler io) {
        this.main = main;
        this.io = io;
    }

    /** A scheduler that runs its work on the main thread, posted through a MainHandler. */
    public static io.reactivex.rxjava3.core.Scheduler mainThread() {
        return Schedulers.from(new MainHandler()::post);
    }
}
