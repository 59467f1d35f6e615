package app.common

/** An entry of a settings list: its key and its details (the stored value). */
class Entry(@JvmField val key: String, private val details: Details) {
    fun details(): Details = details

    /** What the entry holds now. */
    class Details(@JvmField val value: Any?)
}
