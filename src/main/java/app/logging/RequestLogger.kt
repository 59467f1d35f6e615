package app.logging

import android.util.Log

/** Logs API requests and responses under its tag. */
class RequestLogger(@JvmField val tag: String) {
    fun info(message: String) {
        Log.i(tag, message)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
