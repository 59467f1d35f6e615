package app.descriptors

/** Collects what a descriptor is built from; entries are the preset values of an object's serializer. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var entries: List<Any?> = emptyList()
}
