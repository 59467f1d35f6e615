package app.trackers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tracks a yes/no value that the system broadcasts (battery not low, charging, storage not low):
 * the filter picks the broadcasts, and read turns one (or the sticky last one, null when none) into
 * the value.
 */
class ReceiverTracker(
    context: Context,
    @JvmField val filter: IntentFilter,
    @JvmField val read: (Intent?) -> Boolean
) : ConstraintTracker<Boolean>(context) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setState(read(intent))
        }
    }

    override fun readSystemState(): Boolean = read(context.registerReceiver(null, filter))

    override fun startTracking() {
        context.registerReceiver(receiver, filter)
    }

    override fun stopTracking() {
        context.unregisterReceiver(receiver)
    }
}
