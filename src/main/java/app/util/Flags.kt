package app.util

/** Reads a stored flag: true for true, "true" (any case) or a non-zero number; false otherwise. */
object Flags {
    @JvmStatic
    fun toFlag(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value.equals("true", ignoreCase = true)
        else -> false
    }
}
