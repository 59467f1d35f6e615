package app.session;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/** Whether the device has a network now, kept up to date by the system's default-network callbacks. */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public volatile boolean available;

    public NetworkMonitor(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo active = manager.getActiveNetworkInfo();
        available = active != null && active.isConnected();
        manager.registerDefaultNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        available = true;
    }

    @Override
    public void onLost(Network network) {
        available = false;
    }
}
