// Stand-in for AndroidX Lifecycle's ViewModelProviderImpl (shrunk to S9.f_2): n returns the view model kept
// under a key in the store, or makes one with the factory and keeps it.
package S9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class f_2 {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final W1.a_2 extras;

    public f_2(ViewModelStore store, ViewModelProvider.Factory factory, W1.a_2 extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public synchronized <T extends ViewModel> T n(KClass<T> modelClass, String key) {
        Class<T> type = JvmClassMappingKt.getJavaClass(modelClass);
        ViewModel existing = store.get(key);
        if (type.isInstance(existing)) {
            return type.cast(existing);
        }
        T created = factory.create(type);
        store.put(key, created);
        return created;
    }
}
