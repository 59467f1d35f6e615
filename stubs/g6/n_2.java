// Stand-in for a Firebase Crashlytics task (shrunk to g6.n_2): kind 0 writes a breadcrumb to the core's log
// with its time since the core started.
package g6;

public final class n_2 implements Runnable {
    public final j core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public n_2(j core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                core.e.writeToLog(timestamp, message);
                return;
            default:
                throw new IllegalStateException("No Crashlytics task of kind " + kind);
        }
    }
}
