package app.stream;

import app.cache.CacheStore;

import binding.PresenterBase;
import binding.ViewBinding;

import java.util.function.Function;

/**
 * A binding of a view state that shares a cache with the state's other bindings
 * (app.ui.binding.BasePresenter's load, data and error streams). The state empties the cache each
 * time it gets a new result, so nothing cached for an earlier view is served again.
 */
public abstract class CachedBinding extends ViewBinding {

    public final CacheStore cache;

    protected CachedBinding(PresenterBase owner, Function selector, CacheStore cache) {
        super(owner, selector);
        this.cache = cache;
    }
}
