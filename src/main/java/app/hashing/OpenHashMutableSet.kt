/*
 * Adds an element by putting it in the first free slot and tagging that slot's metadata byte with
 * the low 7 bits of its hash. Removing clears the slot and marks it free again, so find no longer
 * matches it. Growing doubles the slot count and re-adds every taken element.
 */
package app.hashing

/** An OpenHashSet that elements are added to and removed from (it grows when full). */
class OpenHashMutableSet<E>(capacity: Int = 6) : OpenHashSet<E>(capacity) {

    fun add(element: E): Boolean {
        if (find(element) >= 0) return false
        // Grows at seven eighths full: with 16 slots, the add made at size 14 doubles the slots
        // first.
        if (size * 8 >= elements.size * 7) grow()
        val hash = (element.hashCode() and 0x7f).toLong()
        for (i in elements.indices) {
            if (byteAt(i) >= 0x80) {
                elements[i] = element
                setByte(i, hash)
                size++
                return true
            }
        }
        grow()
        return add(element)
    }

    fun remove(element: E): Boolean {
        val slot = find(element)
        if (slot < 0) return false
        elements[slot] = null
        setByte(slot, 0x80)
        size--
        return true
    }

    private fun grow() {
        val old = elements
        val oldSize = size
        val taken = ArrayList<Any?>(oldSize)
        for (i in old.indices) if (byteAt(i) < 0x80) taken.add(old[i])
        elements = arrayOfNulls(old.size * 2)
        metadata = emptyMetadata(elements.size)
        size = 0
        @Suppress("UNCHECKED_CAST")
        for (element in taken) add(element as E)
    }
}
