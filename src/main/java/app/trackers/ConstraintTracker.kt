package app.trackers

import android.content.Context
import app.constraints.ConstraintListener

/**
 * Follows one system value (battery, charging, storage, network) while it has listeners: tracking
 * starts with the first listener and stops when the last one is removed (under lock).
 */
abstract class ConstraintTracker<T>(@JvmField val context: Context) {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<ConstraintListener>()

    @JvmField
    var state: T? = null

    /** The value read from the system now. */
    abstract fun readSystemState(): T

    abstract fun startTracking()

    abstract fun stopTracking()

    fun currentValue(): T? = synchronized(lock) { state ?: readSystemState().also { state = it } }

    fun addListener(listener: ConstraintListener) {
        synchronized(lock) {
            if (listeners.add(listener)) {
                if (listeners.size == 1) {
                    state = readSystemState()
                    startTracking()
                }
                listener.onConstraintChanged(state)
            }
        }
    }

    /** Keeps the new value and tells the listeners when it changed. */
    fun setState(value: T) {
        synchronized(lock) {
            if (state == value) return
            state = value
            for (listener in listeners.toList()) listener.onConstraintChanged(value)
        }
    }
}
