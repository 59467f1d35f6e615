package app.jsonsupport

import app.descriptors.ElementDescriptor
import app.json.JsonFormat
import app.serialization.SerializationError

/** Checks of a descriptor's names before its name map is built. */
object NamingChecks {
    /** The descriptor's element names must be distinct when alternative names are read. */
    @JvmStatic
    fun verify(descriptor: ElementDescriptor, format: JsonFormat) {
        if (!format.useAlternativeNames) return
        val seen = HashSet<String>()
        for (index in 0 until descriptor.elementCount()) {
            val name = descriptor.elementName(index)
            if (!seen.add(name)) throw SerializationError("The name '$name' is used by two properties in $descriptor")
        }
    }
}
