package functions;

/**
 * An Rx consumer of untyped items: the same thing as app.functions.Consumer2 under the name
 * app.dispatch3.RideSelectionListener, app.inappmessaging.MultiTypeCallback and others use.
 */
public interface Consumer2 extends app.functions.Consumer2 {
}
