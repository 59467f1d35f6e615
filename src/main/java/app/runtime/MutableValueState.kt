package app.runtime

/** A state holding one value that is replaced as a whole; watchers see each new value. */
class MutableValueState<T>(initial: T) {
    private val cell = StateCell(initial)

    var value: T
        get() = cell.value
        set(value) {
            cell.update(null, value)
        }

    fun watch(watcher: (T) -> Unit) = cell.watch(watcher)
}
