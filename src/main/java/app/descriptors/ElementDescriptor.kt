package app.descriptors

/** A serial descriptor: its name and, per element, the name, annotations and descriptor. */
interface ElementDescriptor {
    fun serialName(): String

    fun elementCount(): Int

    fun elementName(index: Int): String

    fun elementAnnotations(index: Int): List<Annotation>
}
