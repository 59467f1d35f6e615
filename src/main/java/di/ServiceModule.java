/*
 * Creates the JobService lazily from the stored context and returns that one instance on every
 * later call.
 */
package di;

import android.content.Context;

import services.JobService;

/** The services of the jobs screens, made once. */
public final class ServiceModule {
    public final Context context;
    private JobService jobService;

    public ServiceModule(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls build only one service.
     */
    public synchronized JobService jobService() {
        if (jobService == null) {
            jobService = new JobService(context);
        }
        return jobService;
    }
}
