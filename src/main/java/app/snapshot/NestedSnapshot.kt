package app.snapshot

/** A read-only snapshot taken inside another; readObserver is told of each state object read in it. */
class NestedSnapshot(id: Int, invalid: IdSet, @JvmField val readObserver: (Any?) -> Unit) : SnapshotHandle(id, invalid)
