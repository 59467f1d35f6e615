package app.semantics

/** The keys of a node's accessibility properties. */
object PropertyKeys {
    /** The node's texts read out, a list. */
    @JvmField
    val labels = PropertyKey<List<String>>("ContentDescription")

    class PropertyKey<T>(@JvmField val name: String) {
        override fun toString(): String = name
    }
}
