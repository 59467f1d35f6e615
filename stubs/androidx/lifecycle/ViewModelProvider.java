// Stand-in for AndroidX Lifecycle's ViewModelProvider: only its Factory is used here.
package androidx.lifecycle;

public class ViewModelProvider {
    /** Makes view models. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
