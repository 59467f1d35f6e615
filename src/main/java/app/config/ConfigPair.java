/*
 * Holds a Money and a Location as final fields; with no equals override, pairs compare by
 * identity.
 */
package app.config;

import model.Money;
import app.model.Location;

public final class ConfigPair {

    public final Money first;
    public final Location second;

    public ConfigPair(Money first, Location second) {
        this.first = first;
        this.second = second;
    }
}
