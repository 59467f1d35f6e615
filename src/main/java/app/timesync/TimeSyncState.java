package app.timesync;

/**
 * The view of the time sync screen (app.ui.binding.CallbackDispatcher kind 4): binding it checks
 * the time zone, unbinding it stops the sync timer.
 */
public interface TimeSyncState {
}
