package app.snapshot

/** A snapshot of the state objects: its id and the ids it does not see. */
open class SnapshotHandle(private val id: Int, @JvmField val invalid: IdSet) {
    fun id(): Int = id
}
