// Stand-in for AndroidX Lifecycle's LifecycleOwner (androidx.lifecycle:lifecycle-common, shrunk to z_2).
package androidx.lifecycle;

public interface z_2 {
}
