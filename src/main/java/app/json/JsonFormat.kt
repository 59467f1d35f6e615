package app.json

/** The JSON settings: whether alternative names are read and whether unknown keys are ignored. */
class JsonFormat(@JvmField val useAlternativeNames: Boolean = true, @JvmField val ignoreUnknownKeys: Boolean = false)
