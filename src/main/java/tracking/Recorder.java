package tracking;

import java.util.ArrayList;
import java.util.List;

/** Samples recorded while the driver works (route points, speeds or events), kept until cleared. */
public final class Recorder {
    /** Whether new samples are taken; switched off when recording ends. */
    public volatile boolean active = true;
    private final List<Object> samples = new ArrayList<>();

    /** Keeps {@code sample} while active. */
    public synchronized void record(Object sample) {
        if (active) {
            samples.add(sample);
        }
    }

    /** The samples so far, oldest first. */
    public synchronized List<Object> samples() {
        return new ArrayList<>(samples);
    }

    public synchronized void clear() {
        samples.clear();
    }
}
