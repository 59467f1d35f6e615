package util;

/** A named place of the orders list: a trip's point as locations.LocationLookup names it. */
public final class Location {

    private final String name;

    public Location(String name) {
        this.name = name;
    }

    /** The name rows show for the place. */
    public String name() {
        return name;
    }
}
