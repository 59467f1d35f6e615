package app.model

import app.work.NetworkKind

/** A piece of background work: its id and the constraints it may run under. */
class WorkSpec(@JvmField val id: String, @JvmField val constraints: Constraints) {

    /** What the device must offer before the work runs. */
    data class Constraints(
        @JvmField val requiredNetworkType: NetworkKind = NetworkKind.NOT_REQUIRED,
        @JvmField val requiresCharging: Boolean = false,
        @JvmField val requiresBatteryNotLow: Boolean = false,
        @JvmField val requiresStorageNotLow: Boolean = false
    )
}
