package app.serializers

/** The serializer of a Kotlin object: the object and the entries its descriptor is preset with. */
class ObjectSerializerImpl(@JvmField val objectInstance: Any, @JvmField val presetEntries: List<Any?>)
