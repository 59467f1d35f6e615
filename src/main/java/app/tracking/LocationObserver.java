package app.tracking;

import app.model.Location;

import registry.RegistryListener;

import java.util.AbstractList;
import java.util.ArrayList;

/** Receives location fixes: one at a time, as a list received, as an availability change, or as a batch. */
public interface LocationObserver extends RegistryListener {
    void onLocationChanged(Location location);

    /** available false (or a null list) means no location can be had at the moment. */
    void onLocationsAvailable(AbstractList locations, boolean available);

    void onLocationsReceived(AbstractList locations);

    void onBatchReceived(ArrayList locations);
}
