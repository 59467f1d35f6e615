package binding;

/**
 * A screen's view state: the bindings of one screen, each built with this state and a selector
 * that picks its widget from the host's view. Subclasses declare the bindings as fields; the
 * feature that builds the state assigns them.
 */
public abstract class PresenterBase {

    public final PresenterHost host;

    protected PresenterBase(PresenterHost host) {
        this.host = host;
    }
}
