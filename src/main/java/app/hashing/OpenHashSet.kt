/*
 * Finds an element by scanning every slot for one whose metadata byte equals the low 7 bits of the
 * element's hash and whose stored element is equal. Subclasses fill and free slots through byteAt
 * and setByte, and keep size as the count of taken slots.
 */
package app.hashing

/**
 * A set kept in open addressing: elements holds the slots, and metadata one byte per slot (8 per
 * long, below 0x80 for a taken slot, 0x80 for an empty one).
 */
open class OpenHashSet<E>(capacity: Int = 6) {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(slots(capacity))

    @JvmField
    var metadata: LongArray = emptyMetadata(elements.size)

    var size = 0
        protected set

    operator fun contains(element: E): Boolean = find(element) >= 0

    protected fun find(element: Any?): Int {
        val hash = element.hashCode() and 0x7f
        for (i in elements.indices) {
            if (byteAt(i) == hash.toLong() && elements[i] == element) return i
        }
        return -1
    }

    /**
     * Slot 10 lies in long 1 (10 shr 3), at bit 16 ((10 and 7) shl 3).
     */
    protected fun byteAt(slot: Int): Long = (metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFF

    protected fun setByte(slot: Int, value: Long) {
        val shift = (slot and 7) shl 3
        // The mask clears the slot's old byte before the new one is ORed in, so the other seven
        // slots in that long stay as they were.
        metadata[slot shr 3] = (metadata[slot shr 3] and (0xFFL shl shift).inv()) or (value shl shift)
    }

    override fun toString(): String {
        val text = StringBuilder("[")
        var first = true
        for (i in elements.indices) {
            if (byteAt(i) < 0x80) {
                if (!first) text.append(", ")
                first = false
                val element = elements[i]
                text.append(if (element === this) "(this)" else element.toString())
            }
        }
        return text.append(']').toString()
    }

    companion object {
        /**
         * Capacity 6 gives highestOneBit(11) * 2, which is 16 slots; there are never fewer than 8.
         */
        fun slots(capacity: Int): Int = maxOf(8, Integer.highestOneBit(maxOf(1, capacity) * 2 - 1) * 2)

        fun emptyMetadata(slots: Int): LongArray = LongArray(slots / 8 + 2) { -9187201950435737472L }
    }
}
