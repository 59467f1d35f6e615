/*
 * Answers a serial descriptor's questions from three arrays indexed by element position: names,
 * descriptors and annotations. The count comes from the names array alone, so the other two arrays
 * must be at least as long.
 */
package app.descriptors

/** A class's descriptor built from its elements' names, descriptors and annotations. */
class DescriptorImpl(
    private val serialName: String,
    @JvmField val elementNames: Array<String>,
    @JvmField val elementDescriptors: Array<ElementDescriptor>,
    @JvmField val elementAnnotations: Array<List<Annotation>>
) : ElementDescriptor {
    override fun serialName(): String = serialName

    override fun elementCount(): Int = elementNames.size

    override fun elementName(index: Int): String = elementNames[index]

    override fun elementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    /**
     * For example, serial name Trip with one element id whose descriptor is named Long gives
     * "Trip(id: Long)".
     */
    override fun toString(): String =
        elementNames.indices.joinToString(", ", "$serialName(", ")") { "${elementNames[it]}: ${elementDescriptors[it].serialName()}" }
}
