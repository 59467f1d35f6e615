/*
 * Each get() asks its source for a value and turns it into one object by kind: kind 1 reads a
 * store's preferences, kind 3 wraps a preference store in a FilterStore, and the module kinds call
 * the module passed at construction. The constructor used must match the kind, since the module is
 * cast to the kind's module type.
 */
package app.args;

import app.bundle.BundleSource;
import app.data.FilterStore;
import app.data.SyncStore;
import app.inject.InstanceProvider;
import app.modules.AppModule;
import app.modules.ServiceModule;
import app.prefs.PreferenceStore;
import app.wiring.Binding;

import storage.KeyValueStore;

/**
 * Builds one object, chosen by kind, from its source's value as argument, through its module for
 * kinds 4 (app.modules.AppModule), 17 and 18 (ServiceModule). Kinds 16, 22 and 23 hand the argument
 * on as it is.
 */
public final class ArgProvider implements Binding {
    /**
     * Null when built without a module; kinds 4, 17 and 18 then fail on the call through it.
     */
    public final Object module;
    public final InstanceProvider source;
    public final int kind;

    public ArgProvider(AppModule module, InstanceProvider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    public ArgProvider(ServiceModule module, InstanceProvider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    public ArgProvider(InstanceProvider source, int kind) {
        this.module = null;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The source is asked before the kind is checked, so an unknown kind still asks it once
        // before throwing.
        Object value = source.get();
        switch (kind) {
            case 1:
                // The reactive preferences of the file.
                return ((KeyValueStore) value).preferences;
            case 3:
                return new FilterStore((PreferenceStore) value);
            case 4:
                return ((AppModule) module).syncStore((KeyValueStore) value);
            case 17:
                return ((ServiceModule) module).arguments((SyncStore) value);
            case 18:
                return ((ServiceModule) module).syncStore((BundleSource) value);
            case 16:
            case 22:
            case 23:
                return util.Checks.checkNotNull(value);
            default:
                throw new IllegalStateException("No argument of kind " + kind);
        }
    }
}
