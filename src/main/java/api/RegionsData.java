package api;

import java.util.List;

/** The regions the server offers; null when it sent none. */
public final class RegionsData {
    public final List regions;

    public RegionsData(List regions) {
        this.regions = regions;
    }
}
