package app.host;

/** The host's interactor: its module (a HostModule) and the factory of its requests. */
public final class HostInteractor {
    public final Object module;
    public final RequestFactory factory;

    public HostInteractor(Object module, RequestFactory factory) {
        this.module = module;
        this.factory = factory;
    }
}
