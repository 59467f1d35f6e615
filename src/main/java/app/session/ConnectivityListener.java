/*
 * Reacts to connectivity changes for a session. On each real change it cancels any pending retry,
 * then either resumes the sync worker or posts a delayed retry, depending on the session's network
 * monitor, and finally notifies the session's callbacks and subject.
 */
package app.session;

import E.B_2;

import app.dispatch3.DriverSessionPresenter;

import app.os.MainHandler;

import app.sync.SyncController;
import app.sync.SyncWorker;

import app.ui2.ConnectivityCallback;

import java.util.HashSet;

public final class ConnectivityListener
    implements ConnectivityCallback
{
    /**
     * Starts false, so an initial false report is ignored and only a true one acts.
     */
    public boolean connected;
    public final SessionImpl owner;
    public final MainHandler handler;
    public final SyncController settings;
    public final B_2 retryTask;

    public ConnectivityListener(SessionImpl sessionImpl, DriverSessionPresenter driversessionpresenter, SyncController syncController, MainHandler mainHandler)
    {
        owner = sessionImpl;
        settings = syncController;
        handler = mainHandler;
        retryTask = new B_2(this, driversessionpresenter, syncController, 2);
    }

    @Override
    public final void onConnectivityChanged(boolean flag)
    {
        // Repeated reports of the same state do nothing at all.
        if (connected != flag)
        {
            connected = flag;
            B_2 task = retryTask;
            MainHandler mainHandler = handler;
            // Removing the retry first means a change never leaves an earlier retry queued next to
            // a new one.
            mainHandler.removeCallbacks(task);
            SessionImpl session = owner;
            // The branch depends on the network monitor's availability, not on the flag passed in.
            if (session.networkMonitor.available)
            {
                SyncController controller = settings;
                SyncWorker worker = controller.worker;
                worker.suspended = false;
                // An immediate run is scheduled only when sync is enabled, idle and the worker has
                // no queued tasks; otherwise clearing suspended is all that happens.
                if (controller.enabled && !controller.busy && worker.tasks.isEmpty())
                {
                    worker.scheduleIn(0L);
                }
            } else
            {
                // Retry in three minutes.
                mainHandler.postDelayed(task, 180000L);
            }
            for (ConnectivityCallback callback : (HashSet<ConnectivityCallback>) session.connectivityCallbacks)
            {
                callback.onConnectivityChanged(flag);
            }
            session.connectivitySubject.emit(Boolean.valueOf(flag));
        }
    }
}
