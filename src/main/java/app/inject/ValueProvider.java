package app.inject;

import app.settings.Settings;
import app.wiring.Binding;

/**
 * A binding over a value given when it is made: the root instance of the graph (ConstantBinding),
 * whose settings (app context and navigator) the screen contexts are built from
 * (app.factory.SwitchingProvider kind 7).
 */
public class ValueProvider implements Binding {
    public final Settings value;

    public ValueProvider(Settings value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
