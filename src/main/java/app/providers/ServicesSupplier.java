package app.providers;

import java.util.function.Supplier;

import services.AppServices;

/** Hands out a part of the app's services when first asked, by kind: 3 the services themselves. */
public final class ServicesSupplier implements Supplier<Object> {
    public final AppServices services;
    public final int kind;

    public ServicesSupplier(AppServices services, int kind) {
        this.services = services;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3) {
            return services;
        }
        throw new IllegalStateException("No services supplier of kind " + kind);
    }
}
