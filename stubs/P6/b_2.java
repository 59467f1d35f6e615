// Stand-in for Firebase's component Provider (com.google.firebase.inject.Provider, shrunk to P6.b_2;
// Firebase is not served by Maven Central): hands out an instance made on demand.
package P6;

public interface b_2 {
    Object get();
}
