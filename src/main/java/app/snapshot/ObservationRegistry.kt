package app.snapshot

import app.hashing.OpenHashMutableSet

/**
 * Records which state objects each scope read: currentMap is the map of the observation running
 * now (null when none); its reads go to currentScope under currentToken. lock guards it.
 */
class ObservationRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var currentMap: ScopeMap? = null

    /** The reads of the scopes of one observation. */
    class ScopeMap {
        @JvmField
        var currentScope: Any? = null

        @JvmField
        var currentToken = 0

        @JvmField
        var currentReads: OpenHashMutableSet<Any?>? = null

        @JvmField
        val scopeReads = ScopeReads()

        /** Which token each value was last read with, per scope. */
        @JvmField
        val readTokens = HashMap<Any?, HashMap<Any?, Int>>()

        fun recordRead(value: Any?, token: Int, scope: Any, reads: OpenHashMutableSet<Any?>) {
            reads.add(value)
            readTokens.getOrPut(scope) { HashMap() }[value] = token
        }
    }

    /** The set of values read, per scope. */
    class ScopeReads {
        @JvmField
        val map = HashMap<Any, OpenHashMutableSet<Any?>>()

        fun set(scope: Any, reads: OpenHashMutableSet<Any?>) {
            map[scope] = reads
        }

        operator fun get(scope: Any): OpenHashMutableSet<Any?>? = map[scope]
    }
}
