// Stand-in for the Facebook SDK's FeatureManager.Callback (com.facebook.internal, shrunk to E3.h_2): told
// whether a feature is on (onCompleted).
package E3;

public interface h_2 {
    void f(boolean enabled);
}
