package app.text

/** A typeface to load: the family (null for the default), where it comes from, style, synthesis and the loader's key. */
class TypefaceRequest(
    @JvmField val family: Any?,
    @JvmField val source: Any?,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val loaderKey: Any?
) {
    override fun equals(other: Any?): Boolean = other is TypefaceRequest && family == other.family &&
        source == other.source && style == other.style && synthesis == other.synthesis && loaderKey == other.loaderKey

    override fun hashCode(): Int = listOf(family, source, style, synthesis, loaderKey).hashCode()
}
