package app.node;

import app.bundle.BundleSource;
import util.Checks;
import app.inject.InstanceProvider;
import app.modules.ServiceModule;
import app.wiring.Binding;

/**
 * Kind 0 asks the module for the task queue of the data sources its source provides; kinds 1 and
 * 2 hand its source's object on under a second binding.
 */
public final class ChainProvider implements Binding {
    public final ServiceModule module;
    public final InstanceProvider source;
    public final int kind;

    public ChainProvider(InstanceProvider source, int kind) {
        this(null, source, kind);
    }

    public ChainProvider(ServiceModule module, InstanceProvider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = source.get();
        if (kind == 0) {
            return module.workUnits((BundleSource) value);
        }
        return Checks.checkNotNull(value);
    }
}
