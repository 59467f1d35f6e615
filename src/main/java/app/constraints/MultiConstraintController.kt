package app.constraints

import android.os.Build
import app.model.WorkSpec
import app.network.NetworkState
import app.trackers.NetworkTracker
import app.trackers.ReceiverTracker
import app.work.NetworkKind

/**
 * The constructor picks kind, which decides both which WorkSpec constraint applies and how a
 * tracked value is tested.
 */
class MultiConstraintController : ConstraintController {
    @JvmField
    val kind: Int

    @JvmField
    val limit: Int

    constructor(tracker: ReceiverTracker) : super(tracker) {
        kind = 0
        limit = 5
    }

    /**
     * The marker parameter only selects this overload, and its value is not used.
     */
    constructor(tracker: ReceiverTracker, marker: Byte) : super(tracker) {
        kind = 1
        limit = 6
    }

    constructor(tracker: ReceiverTracker, marker: Char) : super(tracker) {
        kind = 4
        limit = 9
    }

    constructor(tracker: NetworkTracker, kind: Int) : super(tracker) {
        this.kind = kind
        limit = 7
    }

    override fun isConstrainedBy(workSpec: WorkSpec): Boolean = when (kind) {
        0 -> workSpec.constraints.requiresBatteryNotLow
        1 -> workSpec.constraints.requiresCharging
        2 -> workSpec.constraints.requiredNetworkType == NetworkKind.CONNECTED
        3 -> run {
            val netType = workSpec.constraints.requiredNetworkType
            // Temporarily unmetered networks count as unmetered only on API 30 and later.
            netType == NetworkKind.UNMETERED || Build.VERSION.SDK_INT >= 30 && netType == NetworkKind.TEMPORARILY_UNMETERED
        }
        else -> workSpec.constraints.requiresStorageNotLow
    }

    override fun getLimit(): Int = limit

    /**
     * Answers true when the tracked value does not meet the requirement.
     */
    override fun isExcluded(value: Any): Boolean = when (kind) {
        0 -> !(value as Boolean)
        1 -> !(value as Boolean)
        // A network must be both connected and validated to pass.
        2 -> (value as NetworkState).let { !it.connected || !it.validated }
        3 -> (value as NetworkState).let { !it.connected || it.metered }
        else -> !(value as Boolean)
    }
}
