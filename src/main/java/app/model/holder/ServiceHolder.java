package app.model.holder;

import interactor.ServiceInteractor;

/**
 * Only holds the interactor. It subscribes to nothing and keeps no state.
 */
public final class ServiceHolder {

    public final ServiceInteractor service;

    public ServiceHolder(ServiceInteractor service) {
        this.service = service;
    }

}
