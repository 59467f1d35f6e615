package functions;

/**
 * A mapping of one value of any type, as the reactive operators take it: the same thing as
 * operators.Function3 under the name app.dispatch3.RideSelectionListener and
 * app.inappmessaging.MultiTypeCallback use.
 */
public interface Function3 extends operators.Function3 {
}
