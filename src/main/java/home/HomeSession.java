package home;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import jobs.ActiveJob;
import jobs.JobQueue;

/**
 * The driver's session on the home screen: the jobs waiting for the driver and the job under way.
 * finish() ends it once; observers of {@link #finished()} then see true.
 */
public final class HomeSession {
    /** The jobs waiting; null when the session keeps no queue. */
    public JobQueue jobQueue;
    /** The job the driver is on, or null. */
    public ActiveJob activeJob;
    private final BehaviorSubject<Boolean> finished = BehaviorSubject.createDefault(false);

    public HomeSession(JobQueue jobQueue, ActiveJob activeJob) {
        this.jobQueue = jobQueue;
        this.activeJob = activeJob;
    }

    /** Ends the session: the active job and the waiting jobs are dropped. A second call does nothing. */
    public void finish() {
        if (Boolean.TRUE.equals(finished.getValue())) {
            return;
        }
        activeJob = null;
        if (jobQueue != null) {
            jobQueue.clear();
        }
        finished.onNext(true);
    }

    /** Whether the session has ended, current value first. */
    public Observable<Boolean> finished() {
        return finished;
    }
}
