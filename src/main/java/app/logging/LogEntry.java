package app.logging;

/** A message pattern whose "{}" placeholders are filled, in order, with {@link #args}. */
public final class LogEntry {
    public final String pattern;
    public final Object[] args;

    public LogEntry(String pattern, Object[] args) {
        this.pattern = pattern;
        this.args = args;
    }

    /** The pattern with each "{}" replaced by the next argument; extra arguments are dropped. */
    public final String format() {
        return Logger.format(this.pattern, this.args);
    }

    @Override
    public String toString() {
        return format();
    }
}
