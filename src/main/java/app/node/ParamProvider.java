package app.node;

import app.dispatch.EventBus;
import app.provide.SingleProvider;
import app.wiring.Binding;

import core.AppContext;

/** A value of the app context: kind 0 its android Context, kind 1 a new event bus. */
public final class ParamProvider implements SingleProvider, Binding {
    public final AppContext context;
    public final int kind;

    public ParamProvider(AppContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return context.context;
        }
        return new EventBus();
    }
}
