package app.host;

/** A screen host that sends the time the driver set to the server (ActionConsumer kind 3). */
public class Host {
    public final HostInteractor interactor;

    public Host(HostInteractor interactor) {
        this.interactor = interactor;
    }
}
