package app.semantics

/** Collects a node's accessibility properties by key. */
open class PropertyReceiver {
    @JvmField
    val properties = LinkedHashMap<Any, Any?>()

    open fun set(key: Any, value: Any?) {
        properties[key] = value
    }

    operator fun get(key: Any): Any? = properties[key]
}
