/*
 * Reads the active network's state from the connectivity service. When the first listener arrives,
 * addListener calls startTracking, which registers the receiver. Each connectivity broadcast then
 * re-reads the whole state, and setState notifies listeners only when it differs from the stored
 * value.
 */
package app.trackers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.NetworkState

/** Tracks the device's network: connected, validated, metered and roaming, from the connectivity service. */
class NetworkTracker(context: Context) : ConstraintTracker<NetworkState>(context) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setState(readSystemState())
        }
    }

    @Suppress("DEPRECATION")
    override fun readSystemState(): NetworkState {
        // Without the connectivity service, it reports not connected, not validated and not
        // metered, with the last argument true.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return NetworkState(false, false, false, true)
        val info = manager.activeNetworkInfo
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        val connected = info != null && info.isConnected
        val validated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        // The last argument is true when there is no active network info or it is not roaming, so
        // having no network counts the same as not roaming.
        return NetworkState(connected, validated, manager.isActiveNetworkMetered, info == null || !info.isRoaming)
    }

    @Suppress("DEPRECATION")
    override fun startTracking() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun stopTracking() {
        context.unregisterReceiver(receiver)
    }
}
