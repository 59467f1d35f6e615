package app.tasks;

import io.reactivex.rxjava3.functions.Action;

/**
 * A small deferred step, run once when its moment comes (e.g. app.dispatch4.TaskRunner2). It is an
 * Rx Action, so it can be handed to doFinally/doOnDispose or turned into a Completable.
 */
public interface Task extends Action {
    @Override
    void run();
}
