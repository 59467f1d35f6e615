package app.events;

import app.model.LocationResolver;

/** Holds the resolver of the driver's location (ActionConsumer kind 9 sets it). */
public interface LocationHolder {
    LocationResolver getResolver();

    void setResolver(LocationResolver resolver);
}
