package workrun;

import io.reactivex.rxjava3.core.Scheduler;

/** Runs work items on its scheduler (app.numberformat.CaseMapper's default kind). */
public class WorkRunner {
    public final Scheduler scheduler;

    public WorkRunner(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
