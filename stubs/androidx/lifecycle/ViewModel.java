// Stand-in for AndroidX Lifecycle's ViewModel (androidx.lifecycle:lifecycle-viewmodel, served only as an
// AAR from Google's repository): screen state that outlives configuration changes; onCleared when dropped.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
