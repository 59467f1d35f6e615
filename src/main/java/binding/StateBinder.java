package binding;

/** Shows a state on its target (app.callbacks.DispatchListener binds an ItemState to an ItemViewModel). */
public interface StateBinder {
    void bindState(Object state, BindingTarget target);
}
