package app.host;

/** The host's module: the client its requests go out through. */
public final class HostModule {
    public final RequestClient client;

    public HostModule(RequestClient client) {
        this.client = client;
    }
}
