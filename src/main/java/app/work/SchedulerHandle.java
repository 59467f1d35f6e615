package app.work;

/** One task the scheduler keeps in a SubscriptionSet: its name and the work it runs. */
public final class SchedulerHandle implements Runnable {
    public final String name;
    public final Runnable work;

    public SchedulerHandle(String name, Runnable work) {
        this.name = name;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }

    @Override
    public String toString() {
        return "SchedulerHandle(" + name + ")";
    }
}
