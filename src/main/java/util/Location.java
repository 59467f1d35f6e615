package util;

import model.Money;

/**
 * A named place of the orders list: the owner's or the payer's place of an order, found by its id
 * through locations.LocationLookup.
 */
public final class Location {

    public final Money id;
    private final String name;

    public Location(Money id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The name rows show for the place. */
    public String name() {
        return name;
    }
}
