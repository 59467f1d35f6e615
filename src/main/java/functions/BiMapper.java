package functions;

/** A two-argument function of untyped items: app.functions.BiMapper under the name app.callbacks.DispatchListener uses. */
public interface BiMapper extends app.functions.BiMapper<Object, Object, Object> {
}
