package app.hashing

/** A map whose toString prints "(this)" for itself as a key or value instead of recursing. */
class OpenHashMap<K, V> : LinkedHashMap<K, V>() {
    override fun toString(): String = entries.joinToString(", ", "{", "}") { (key, value) ->
        (if (key === this) "(this)" else key.toString()) + "=" + (if (value === this) "(this)" else value.toString())
    }
}
