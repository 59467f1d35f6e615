package functions;

/** A one-argument function of untyped items: app.functions.Mapper under the name app.callbacks.DispatchListener uses. */
public interface Mapper extends app.functions.Mapper<Object, Object> {
}
