package locations;

import java.util.LinkedHashMap;
import java.util.Map;

import model.Money;

import util.Location;

/**
 * The places the orders list names, by id: whoever loads the orders puts each order's places here,
 * and the rows find them by the order's owner and payer ids.
 */
public final class LocationLookup {

    private final Map<Money, Location> places = new LinkedHashMap<>();

    /** Keeps the place under its id, in place of one kept before. */
    public void put(Location place) {
        places.put(place.id, place);
    }

    /** The place with this id, or null when none is known (or the id is null). */
    public Location find(Money id) {
        return id == null ? null : places.get(id);
    }
}
