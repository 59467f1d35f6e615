// Stand-in for Firebase's ComponentFactory (com.google.firebase.components, shrunk to a6.d_2; Firebase is not
// served by Maven Central): makes a component from the container's other components.
package a6;

public interface d_2<T> {
    T e(ta.e_2 container);
}
