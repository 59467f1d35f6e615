package app.wiring;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts of the log-management keys: per key (e.g. "x_Q7_y"), the count reported for it and the
 * quota its name carries (7). A key is over its quota once its count reaches the quota.
 */
public final class LogCounter {
    public final Map<String, Integer> counts = new HashMap<>();
    public final Map<String, Integer> quotas = new HashMap<>();

    /** Records {@code count} for {@code key}, whose name carries {@code quota}. */
    public synchronized void record(String key, int count, int quota) {
        counts.put(key, count);
        quotas.put(key, quota);
    }

    /** Whether {@code key}'s count has reached its quota; false for a key never recorded. */
    public synchronized boolean isOverQuota(String key) {
        Integer count = counts.get(key);
        Integer quota = quotas.get(key);
        return count != null && quota != null && count >= quota;
    }
}
