package app.snapshot

/** A set of snapshot ids; withId gives a new set with the id added (sets are never changed). */
class IdSet private constructor(private val ids: Set<Int>) {
    fun withId(id: Int): IdSet = if (id in ids) this else IdSet(ids + id)

    fun withoutId(id: Int): IdSet = if (id in ids) IdSet(ids - id) else this

    operator fun contains(id: Int): Boolean = id in ids

    companion object {
        @JvmField
        val EMPTY = IdSet(emptySet())
    }
}
