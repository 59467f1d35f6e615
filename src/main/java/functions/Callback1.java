package functions;

/**
 * Combines two values into one (Rx combineLatest / zip): the same thing as app.functions.Combiner
 * under the name app.inappmessaging.MultiTypeCallback uses.
 */
public interface Callback1 extends app.functions.Combiner {
}
