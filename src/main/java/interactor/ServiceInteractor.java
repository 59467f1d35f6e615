package interactor;

/** The services use case that ServiceHolder hands on; its callers only carry it. */
public final class ServiceInteractor {
}
