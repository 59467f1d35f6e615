package app.data;

import app.remote.RemoteSource;
import app.wiring.ObjectHolder;

/** The server's data as the app keeps it: its source, its consumer and a holder of its latest items (SwitchingProvider kind 5). */
public final class DataRepository {
    public final RemoteSource source;
    public final DataConsumer consumer;
    public final ObjectHolder holder;

    public DataRepository(RemoteSource source, DataConsumer consumer, ObjectHolder holder) {
        this.source = source;
        this.consumer = consumer;
        this.holder = holder;
    }
}
