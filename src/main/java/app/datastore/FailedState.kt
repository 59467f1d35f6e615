package app.datastore

/** A store whose last read or write failed, with the error. */
class FailedState(@JvmField val error: Throwable)
