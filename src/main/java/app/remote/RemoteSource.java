package app.remote;

import data.DataRepository;

/** The server's data as a source: the data it last sent. */
public final class RemoteSource {
    public final DataRepository data;

    public RemoteSource(DataRepository data) {
        this.data = data;
    }
}
