package app.tasks;

import app.connection.ConnectionBase;
import app.logging.Logger;

import java.util.function.Supplier;

/**
 * A task of the connection that reads the trip features (ObjectFactory 7).
 */
public final class ConnectionTask extends ConnectionBase {

    public ConnectionTask(Supplier tripFeatureSupplier, Logger log) {
        super(tripFeatureSupplier, log);
    }
}
