package app.task;

import io.reactivex.rxjava3.functions.Action;

/** A unit of work the app runs once, on completion of something or when a session fails. */
public interface Job extends Action {
    @Override
    void run();
}
