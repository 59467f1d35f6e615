package app.remote;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

/** The client the app's calls go through: its HTTP client, the scheduler calls run on (io) and the one results are delivered on (main). */
public final class RemoteClient {
    public final OkHttpClient http;
    public final Scheduler io;
    public final Scheduler main;

    public RemoteClient(OkHttpClient http, Scheduler io, Scheduler main) {
        this.http = http;
        this.io = io;
        this.main = main;
    }
}
