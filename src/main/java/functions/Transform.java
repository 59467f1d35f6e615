package functions;

/**
 * A mapping of one value, as the reactive operators take it (app.core2.ResponseMapper); the same
 * thing as operators.Function3 under the name that file uses.
 */
public interface Transform extends operators.Function3 {
}
