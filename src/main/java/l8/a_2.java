package l8;

import io.reactivex.rxjava3.core.Completable;

/** One way to lift the background restriction on the app (e.g. the system setting's page). */
public interface a_2 {
    /** Completes once the driver went through it. */
    Completable a();
}
