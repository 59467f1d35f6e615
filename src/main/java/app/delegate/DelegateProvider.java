package app.delegate;

import app.inject.InstanceProvider;
import app.wiring.Binding;

import context.BaseContext;

/** A part of the screen context its source provides: kind 0 the host, 1 the app context, 2 the navigator. */
public final class DelegateProvider implements Binding {
    public final InstanceProvider source;
    public final int kind;

    public DelegateProvider(InstanceProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        BaseContext context = (BaseContext) source.get();
        switch (kind) {
            case 0:
                return context.host;
            case 1:
                return context.appContext;
            default:
                return context.navigatorHost;
        }
    }
}
