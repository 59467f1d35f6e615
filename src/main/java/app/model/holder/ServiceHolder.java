package app.model.holder;

import interactor.ServiceInteractor;

/**
 * Only holds the interactor. It subscribes to nothing and keeps no state.
 */
public final class ServiceHolder {

    public final ServiceInteractor service;
    /** Where the contact-manager screen (ModePresenter, through contacts.Callbacks) fetches contacts; set by the graph that builds the holder. */
    public sources.ContactSource contactSource;

    public ServiceHolder(ServiceInteractor service) {
        this.service = service;
    }

}
