package app.snapshot

/** The ids handed to snapshots (nextId) and those of the open ones, guarded by lock. */
object SnapshotGlobals {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId = 1

    @JvmField
    var openIds: IdSet = IdSet.EMPTY
}
