package app.runtime

/**
 * A value that is replaced as a whole: update(expected, value) replaces it when it is still
 * expected (a null expected replaces it unconditionally) and tells the watchers.
 */
class StateCell<T>(initial: T) {
    @Volatile
    var value: T = initial
        private set

    private val watchers = ArrayList<(T) -> Unit>()

    fun watch(watcher: (T) -> Unit) {
        synchronized(this) { watchers.add(watcher) }
    }

    fun update(expected: T?, value: T): Boolean {
        val toTell: List<(T) -> Unit>
        synchronized(this) {
            if (expected != null && this.value != expected) return false
            if (this.value == value) return true
            this.value = value
            toTell = watchers.toList()
        }
        for (watcher in toTell) watcher(value)
        return true
    }
}
