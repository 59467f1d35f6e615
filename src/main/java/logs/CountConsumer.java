package logs;

import java.util.function.Consumer;

import app.wiring.LogCounter;

/** Takes the quota read from a log key's name and records it with the key's count in the counter. */
public final class CountConsumer implements Consumer<Integer> {
    public final LogCounter counter;
    public final Integer count;
    public final String key;

    public CountConsumer(LogCounter counter, Integer count, String key) {
        this.counter = counter;
        this.count = count;
        this.key = key;
    }

    @Override
    public void accept(Integer quota) {
        counter.record(key, count, quota);
    }
}
