package sync;

/**
 * The session's periodic refresh: the timer that runs it and whether it was stopped. Once stopped
 * (on logout), nothing restarts the timer.
 */
public final class RefreshController {
    public final RefreshTimer timer;
    public volatile boolean stopped;

    public RefreshController(RefreshTimer timer) {
        this.timer = timer;
    }
}
