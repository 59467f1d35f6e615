package screen;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import core.AppContext;
import core.BaseEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen shown from arguments given before it opens: each argument (a command type and its
 * value) is sent through the screen's initializer when the screen starts, so the view shows it.
 * Its view is a {@link CommandView}; the events the view sends are kept as lastEvent.
 */
public abstract class ArgumentScreen extends Screen {
    public final LinkedHashMap<Enum, Object> arguments = new LinkedHashMap<>();
    public BaseEvent lastEvent;

    protected ArgumentScreen(AppContext appContext) {
        super(appContext);
    }

    public void putArgument(Enum type, Object value) {
        arguments.put(type, value);
    }

    @Override
    public void injectDependencies() {
        // Everything these screens show comes with their arguments; the graph gives them nothing.
    }

    @Override
    public void onStart() {
        super.onStart();
        if (initializer != null) {
            for (Map.Entry<Enum, Object> argument : arguments.entrySet()) {
                sendCommandWithArg(argument.getKey(), argument.getValue());
            }
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        this.lastEvent = event;
    }

    @Override
    public BoundView createView(ViewHost host) {
        return new CommandView();
    }
}
