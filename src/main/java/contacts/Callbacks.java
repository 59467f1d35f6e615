package contacts;

import app.model.holder.ServiceHolder;

/** The contact-manager screen's link to the services: the holder whose contact source answers its requests. */
public final class Callbacks {
    public final ServiceHolder service;

    public Callbacks(ServiceHolder service) {
        this.service = service;
    }
}
