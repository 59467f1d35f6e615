package functions;

/**
 * An Rx predicate of untyped items: the same thing as operators.Predicate2 under the name
 * app.inappmessaging.MultiTypeCallback and app.callbacks.DispatchListener use.
 */
public interface Predicate2 extends operators.Predicate2 {
}
