// Stand-in for the Facebook SDK's CrashHandler (com.facebook.internal.instrument.crashreport, renamed crash.CrashHandler):
// the default uncaught-exception handler it replaces gets every crash after it; a crash thrown from
// the SDK's own code (com.facebook frames) is first kept as a "crash_log_" report.
package crash;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static CrashHandler instance;

    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (isSdkRelated(e)) {
            reports.ReportStorage.saveReport("crash_log_", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    private static boolean isSdkRelated(Throwable e) {
        for (Throwable t = e; t != null && t != t.getCause(); t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().startsWith("com.facebook")) {
                    return true;
                }
            }
        }
        return false;
    }
}
