package app.data;

import app.remote.RemoteClient;
import app.transform.Transformer;

/** Loads the server's data through the client, transforms it and hands it to the consumer (SwitchingProvider kind 6). */
public final class DataLoader {
    public final RemoteClient client;
    public final Transformer transformer;
    public final DataConsumer consumer;

    public DataLoader(RemoteClient client, Transformer transformer, DataConsumer consumer) {
        this.client = client;
        this.transformer = transformer;
        this.consumer = consumer;
    }
}
