// Stand-in for Firebase's ComponentContainer (com.google.firebase.components, shrunk to ta.e_2; Firebase is
// not served by Maven Central): where a component factory finds the components it needs.
package ta;

public interface e_2 {
    /** Every component registered under the qualified type (ComponentContainer.setOf). */
    java.util.Set a(a6.r_2 type);
}
