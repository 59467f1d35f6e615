/*
 * Writes messages to the Android log under a per-class tag. Callers pass plain strings, "{}"
 * patterns filled by format, LogEntry objects, or a LogEntrySupplier that is only asked for its
 * entry when log runs. Every writing method ends in write, which appends the error's stack trace
 * to the text. priorityOf maps the LogLevel values onto Android priorities. The named methods
 * (warn, error, report and others) each pick a fixed priority, and none of them checks isEnabled
 * first.
 */
package app.logging;

import android.util.Log;

import logging.LogLevel;

/**
 * The app's logger: writes to the Android log under the simple name of the class it was made
 * for. Patterns take their arguments in "{}" placeholders, as in "Saved {} of {}".
 */
public final class Logger {
    /** The logger of the app as a whole, for code that logs under no class of its own. */
    public static final Logger shared = new Logger("App");

    public final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forClass(Class<?> type) {
        String name = type.getSimpleName();
        // Anonymous classes have an empty simple name, so they fall back to the full class name to
        // keep the tag non-empty.
        return new Logger(name.isEmpty() ? type.getName() : name);
    }

    public static Logger getLogger(Class<?> type) {
        return forClass(type);
    }

    public static Logger create(Class<?> type) {
        return forClass(type);
    }

    public static Logger getInstance() {
        return shared;
    }

    /** Fills the "{}" placeholders of the pattern with the arguments in order. */
    public static String format(String pattern, Object... args) {
        // A null pattern comes back as null. With no arguments the pattern is returned untouched,
        // so any "{}" in it stays literal.
        if (pattern == null || args == null || args.length == 0) {
            return pattern;
        }
        // The capacity is only a guess of 16 characters per argument; the builder grows if it
        // needs more.
        StringBuilder builder = new StringBuilder(pattern.length() + 16 * args.length);
        int start = 0;
        int next = 0;
        // For "Saved {} of {}" with the arguments 3 and 5: "{}" is found at 6, giving "Saved 3",
        // and start moves to 8. The next "{}" is at 12, giving " of 5", and start moves to 14. The
        // empty tail then yields "Saved 3 of 5".
        while (next < args.length) {
            int at = pattern.indexOf("{}", start);
            // With more arguments than placeholders, the extra arguments are dropped here. With
            // fewer, the loop stops when the arguments run out and the remaining "{}" are copied
            // literally.
            if (at < 0) {
                break;
            }
            builder.append(pattern, start, at).append(args[next++]);
            start = at + 2;
        }
        return builder.append(pattern, start, pattern.length()).toString();
    }

    private static int priorityOf(LogLevel level) {
        switch (level) {
            case TRACE:
                return Log.VERBOSE;
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            // Any level not listed above is written at ERROR priority.
            default:
                return Log.ERROR;
        }
    }

    private void write(int priority, Throwable error, String message) {
        // A null message counts as empty. The newline goes in only when there is text, so an
        // error-only entry starts directly with its trace.
        StringBuilder text = new StringBuilder(message != null ? message : "");
        if (error != null) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(Log.getStackTraceString(error));
        }
        Log.println(priority, this.tag, text.toString());
    }

    public final boolean isEnabled(LogLevel level) {
        return Log.isLoggable(this.tag, priorityOf(level));
    }

    /**
     * Writes at the given level. The message is a String, a {@link LogEntrySupplier} (asked for
     * its entry only now) or null when only the error is written.
     */
    public final void log(LogLevel level, Throwable error, Object message) {
        // The supplier is called on every log call, because nothing checks the level first. Any
        // other object is written through its toString.
        Object text = message instanceof LogEntrySupplier ? ((LogEntrySupplier) message).get() : message;
        if (text instanceof LogEntry) {
            text = ((LogEntry) text).format();
        }
        write(priorityOf(level), error, text != null ? text.toString() : null);
    }

    public final void logMessage(LogLevel level, Throwable error, String message) {
        log(level, error, message);
    }

    public final void logFormat(LogLevel level, Throwable error, String pattern, Object[] args) {
        // The pattern is formatted right away, unlike a LogEntrySupplier passed to log.
        write(priorityOf(level), error, format(pattern, args));
    }

    public final void log(String message) {
        write(Log.INFO, null, message);
    }

    public final void debug(String message) {
        write(Log.DEBUG, null, message);
    }

    public final void info(String message) {
        write(Log.INFO, null, message);
    }

    public final void info(String pattern, Object... args) {
        write(Log.INFO, null, format(pattern, args));
    }

    public final void notice(String message) {
        write(Log.INFO, null, message);
    }

    public final void warn(String message) {
        write(Log.WARN, null, message);
    }

    public final void warn(Throwable error) {
        write(Log.WARN, error, null);
    }

    public final void warn(String message, Throwable error) {
        write(Log.WARN, error, message);
    }

    public final void warn(String pattern, Object... args) {
        write(Log.WARN, null, format(pattern, args));
    }

    public final void warn(Throwable error, String pattern, Object... args) {
        write(Log.WARN, error, format(pattern, args));
    }

    public final void error(String message) {
        write(Log.ERROR, null, message);
    }

    public final void error(Throwable error) {
        write(Log.ERROR, error, null);
    }

    public final void error(String message, Throwable error) {
        write(Log.ERROR, error, message);
    }

    public final void exception(Throwable error) {
        error(error);
    }

    public final void logError(Throwable error) {
        error(error);
    }

    public final void report(Throwable error) {
        error(error);
    }
}
