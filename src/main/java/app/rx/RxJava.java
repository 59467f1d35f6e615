package app.rx;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler the app's background reads run on. */
public final class RxJava {

    public static final Scheduler scheduler = Schedulers.io();

    private RxJava() {
    }
}
