package E7;

/** One transaction of the driver's session as saved locally: the generation it belongs to (X) and its data. */
public class TimingEntry {
    public final long X;
    public final String data;

    public TimingEntry(long generation, String data) {
        this.X = generation;
        this.data = data;
    }
}
