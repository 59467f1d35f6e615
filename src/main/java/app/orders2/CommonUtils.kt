/*
 * Null counts as empty in these checks: a null text is empty, a null collection contains nothing,
 * and a null list becomes the empty list.
 */
package app.orders2

/** Null-safe checks on texts and collections. */
object CommonUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    @JvmStatic
    fun contains(collection: Collection<*>?, item: Any?): Boolean = collection != null && collection.contains(item)

    @JvmStatic
    fun <T> nullToEmpty(list: List<T>?): List<T> = list ?: emptyList()
}
