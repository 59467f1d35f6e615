/*
 * Holds the driver's state two levels deep: the scope holds a Context, whose Provider holds a
 * DriverState field that can be replaced after construction.
 */
package scopes;

import drivers.DriverState;

/** The driver's scope: its context, whose provider holds the driver's state. */
public final class DriverScope {
    public final Context context;

    public DriverScope(Context context) {
        this.context = context;
    }

    public static final class Context {
        public final Provider provider;

        public Context(Provider provider) {
            this.provider = provider;
        }
    }

    public static final class Provider {
        public DriverState state;

        public Provider(DriverState state) {
            this.state = state;
        }
    }
}
