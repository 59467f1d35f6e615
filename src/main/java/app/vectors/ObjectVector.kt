package app.vectors

/** A growable array of objects that starts on the given array. */
class ObjectVector<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var size = 0

    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
        return true
    }

    fun isEmpty(): Boolean = size == 0

    /** Removes and returns the last element. */
    fun removeLast(): T {
        val element = content[--size]
        content[size] = null
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    operator fun get(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return content[index] as T
    }
}
