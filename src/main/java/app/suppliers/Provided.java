package app.suppliers;

/** A value handed out by a supplier (app.dispatch2.DispatchAdapter kind 10 unwraps one). */
public interface Provided {
}
