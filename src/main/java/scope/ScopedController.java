package scope;

import screen.ScreenScope;

import view.ViewContainer;
import view.ViewController;

/** A controller of a view that lives in a screen's scope; closing it marks it closed. */
public class ScopedController implements ViewController {
    public final ViewContainer container;
    public final ScreenScope scope;
    public boolean closed;

    public ScopedController(ViewContainer container, ScreenScope scope) {
        this.container = container;
        this.scope = scope;
    }

    @Override
    public void close() {
        closed = true;
    }
}
