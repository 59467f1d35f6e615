package app.errors

import java.io.IOException

/** An API request that failed on the connection (the IOException is the cause). */
class ApiConnectionError(message: String, cause: Throwable?) : IOException(message, cause)
