package drivers;

/** Checks the driver's state of one scope (scopes.DriverScope). */
public final class DriverStateSource {
    public final Object scope;

    public DriverStateSource(Object scope) {
        this.scope = scope;
    }
}
