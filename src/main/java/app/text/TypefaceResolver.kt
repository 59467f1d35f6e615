package app.text

import android.graphics.Typeface

/** Loads typefaces, each request once (later requests get the cached result). */
class TypefaceResolver {
    private val cache = HashMap<TypefaceRequest, Result>()

    fun resolve(request: TypefaceRequest): Result = synchronized(cache) {
        cache.getOrPut(request) {
            Result(Typeface.create(request.family as? String, request.style))
        }
    }

    /** A resolved typeface. */
    class Result(@JvmField val value: Any?)
}
