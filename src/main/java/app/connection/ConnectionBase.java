package app.connection;

import app.logging.Logger;

import java.util.function.Supplier;

/**
 * What a connection's tasks share: where the trip features come from and the log their failures go
 * to (ObjectFactory 7 builds a result provider of them).
 */
public abstract class ConnectionBase {

    public final Supplier tripFeatureSupplier;
    public final Logger log;

    protected ConnectionBase(Supplier tripFeatureSupplier, Logger log) {
        this.tripFeatureSupplier = tripFeatureSupplier;
        this.log = log;
    }
}
