package app.serialization

/** A class's serial form that is not valid (such as a name used by two properties). */
class SerializationError(message: String) : IllegalArgumentException(message)
