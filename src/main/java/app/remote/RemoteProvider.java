package app.remote;

import app.inject.InstanceProvider;

/** A provider of one of the app's data sources (app.keys.KeyProvider): the server's data, its client, the interactors. */
public interface RemoteProvider extends InstanceProvider {
}
