package services;

import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Runs the jobs screens' requests (open a pre-order, open an offer, top up, search) for a screen:
 * each request is made when subscribed; a failure goes to the error handler given with it and
 * ends the request quietly; a request ends early when the screen closes.
 */
public final class JobService {
    public final Context context;
    /** Runs the requests that give a result (the recipient search). */
    public final RequestRunner requestRunner = new RequestRunner(this);

    public JobService(Context context) {
        this.context = context;
    }

    /** Runs the request for the screen; errors go to onError. */
    public Completable runCompletable(screen.Screen owner, Supplier<Completable> request, Consumer<Throwable> onError) {
        Completable run = Completable.defer(request::get).doOnError(onError).onErrorComplete();
        return owner != null ? run.takeUntil(owner.closed) : run;
    }

    /** Starts the activity from the app's context (in a new task when the context is not an activity). */
    public void start(Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Runs the requests that give a result. */
    public static final class RequestRunner {
        public final JobService service;

        public RequestRunner(JobService service) {
            this.service = service;
        }

        /** Runs the request for the screen; errors go to onError and end it empty. */
        public Maybe runSingle(screen.Screen owner, Supplier<Maybe> request, Consumer<Throwable> onError) {
            Maybe run = Maybe.defer(request::get).doOnError(onError).onErrorComplete();
            return owner != null ? run.takeUntil(owner.closed.toMaybe()) : run;
        }
    }
}
