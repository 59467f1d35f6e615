package jobs;

/** The job the driver is on. */
public final class ActiveJob {
    public final String id;

    public ActiveJob(String id) {
        this.id = id;
    }
}
