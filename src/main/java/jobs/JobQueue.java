package jobs;

import java.util.ArrayList;
import java.util.List;

/** The jobs waiting for the driver, oldest first. */
public final class JobQueue {
    private final List<Object> jobs = new ArrayList<>();

    public synchronized void add(Object job) {
        jobs.add(job);
    }

    /** How many jobs wait. */
    public synchronized int count() {
        return jobs.size();
    }

    public synchronized void clear() {
        jobs.clear();
    }
}
