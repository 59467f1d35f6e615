package app.model;

import app.inject.InstanceProvider;
import app.wiring.Binding;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * The values of five providers, resolved in order on each get(): kind 0 as a set (a value given
 * twice is kept once), kind 1 as a list in that order.
 */
public final class ModelProvider implements Binding {
    public final InstanceProvider[] sources;
    public final int kind;

    public ModelProvider(InstanceProvider state, InstanceProvider logger, InstanceProvider model, InstanceProvider policy,
            InstanceProvider logger2, int kind) {
        this.sources = new InstanceProvider[] {state, logger, model, policy, logger2};
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            values[i] = sources[i].get();
        }
        if (kind == 0) {
            return new LinkedHashSet<>(Arrays.asList(values));
        }
        return Arrays.asList(values);
    }
}
