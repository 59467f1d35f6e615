package app.transfer;

import app.logging.Logger;
import app.remote.RemoteClient;

/** Runs the app's transfers through the client and logs them (AppComponent.transferManager()). */
public final class TransferManager {
    public final RemoteClient client;
    public final Logger log;

    public TransferManager(RemoteClient client, Logger log) {
        this.client = client;
        this.log = log;
    }
}
