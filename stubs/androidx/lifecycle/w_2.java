// Stand-in for AndroidX Lifecycle's LifecycleOwner as the fragment library sees it (shrunk to w_2).
package androidx.lifecycle;

public interface w_2 {
}
