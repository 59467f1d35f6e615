package locations;

import java.util.AbstractList;
import java.util.ArrayList;

import app.model.Location;

/**
 * Hears what an order list source reports: a single location, a list that finished loading
 * (loaded false when the load failed), a list that changed, and orders the driver selected.
 */
public interface LocationListListener {
    void onLocation(Location location);

    void onListLoaded(AbstractList list, boolean loaded);

    void onListUpdated(AbstractList list);

    void onSelectionChanged(ArrayList selection);
}
