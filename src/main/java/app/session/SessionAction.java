/*
 * Action run against a ConnectionManager; the kind chosen at construction selects one step:
 * reconnecting, moving to a connection state, clearing credentials and cache, or dropping a
 * finished request and its callback.
 */
package app.session;

import app.cache.CacheStore;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;

import app.function.EntryConsumer;

import model.Money;

import io.reactivex.rxjava3.functions.Action;

public final class SessionAction implements Action
{
    public final int kind;
    public final ConnectionManager owner;

    public SessionAction(ConnectionManager sessionImpl, int i)
    {
        kind = i;
        owner = sessionImpl;
    }

    @Override
    public final void run()
    {
        ConnectionManager manager;
        ConnectionState connectionstate;
        switch (kind)
        {
        // Kinds not listed below only clear requestInProgress.
        default:
            owner.requestInProgress = false;
            return;

        case 0:
            owner.reconnect();
            return;

        case 1:
            connectionstate = ConnectionState.LogoutAccount;
            owner.setState(connectionstate);
            return;

        case 3:
            connectionstate = ConnectionState.SwitchProfile;
            owner.setState(connectionstate);
            return;

        case 6:
            connectionstate = ConnectionState.NoConnection;
            owner.setState(connectionstate);
            return;

        // Kinds 4 and 6 have the same effect.
        case 4:
            connectionstate = ConnectionState.NoConnection;
            owner.setState(connectionstate);
            return;

        case 8:
            connectionstate = ConnectionState.Connected;
            manager = owner;
            // The state is already Connected by the time onConnected runs.
            manager.setState(connectionstate);
            manager.onConnected();
            return;

        case 2:
            owner.accessToken = null;
            owner.refreshToken = null;
            owner.accountId = null;
            owner.sessionKey = null;
            CacheStore cache = owner.storage.cache;
            // The cache is emptied only after tokens, account id and session key have all been
            // nulled.
            cache.index.clear();
            cache.entries.values().forEach(new EntryConsumer(8));
            // The auth permit survives the reset and is stored again.
            Money permitId = owner.authPermitId;
            String s;
            if (permitId != null)
            {
                s = permitId.toString();
            } else
            {
                s = null;
            }
            // A null permit is stored as null under the same key.
            owner.storage.put("authPermitId", s);
            return;

        case 7:
            owner.logoutRequest = null;
            owner.logoutCallback = null;
            return;

        case 9:
            // Clears requestInProgress along with the login request, whereas the default kind
            // clears only that flag.
            owner.requestInProgress = false;
            owner.loginRequest = null;
            return;

        case 10:
            owner.syncRequest = null;
            owner.syncCallback = null;
            return;

        case 11:
            owner.statusRequest = null;
            return;

        case 12:
            owner.pingRequest = null;
            return;

        case 5:
            owner.profileSwitchRequest = null;
            break;
        }
    }
}
