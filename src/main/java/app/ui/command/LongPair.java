/*
 * Immutable pair of longs, startMillis and endMillis; the constructor takes start before end.
 */
package app.ui.command;

public final class LongPair {
    public final long endMillis;
    public final long startMillis;

    public LongPair(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
