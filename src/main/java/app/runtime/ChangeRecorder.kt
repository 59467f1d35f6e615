package app.runtime

/** Records which state objects a composition read and which it wrote. */
open class ChangeRecorder {
    @JvmField
    val reads = LinkedHashSet<Any?>()

    @JvmField
    val writes = LinkedHashSet<Any?>()

    open fun recordRead(value: Any?) {
        reads.add(value)
    }

    open fun recordWrite(value: Any?) {
        writes.add(value)
    }
}
