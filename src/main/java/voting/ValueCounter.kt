package voting

/**
 * Counts how often each value was seen, starting with [first] seen once. [capacity] sizes the count table
 * for the number of distinct values expected.
 */
class ValueCounter(first: Any?, capacity: Int) {
    // Insertion order keeps the earliest value first among equal counts.
    private val counts = LinkedHashMap<Any?, Int>(capacity)

    init {
        counts[first] = 1
    }

    fun add(value: Any?) {
        counts[value] = (counts[value] ?: 0) + 1
    }

    /**
     * The highest count (first) with its value (second); on a tie the value seen earliest wins.
     */
    fun mostFrequent(): Pair<Int, Any?> {
        var best: Map.Entry<Any?, Int>? = null
        for (entry in counts.entries) {
            if (best == null || entry.value > best.value) {
                best = entry
            }
        }
        return best!!.value to best.key
    }
}
