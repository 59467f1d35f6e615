package binding;

/**
 * What a screen's view state is built in: it knows the host view (the activity implementing the
 * screen's view contract) from which the state's bindings pick their widgets through their
 * selectors.
 */
public interface PresenterHost {

    /** The host view the bindings read their widgets from. */
    Object hostView();
}
