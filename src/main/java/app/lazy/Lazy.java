/*
 * The common read contract for SafeLazy and InitializedLazy, which both return their value.
 */
package app.lazy;

public interface Lazy {
   Object getValue();
}
