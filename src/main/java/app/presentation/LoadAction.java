package app.presentation;

import app.cache.CacheStore;
import app.stream.CachedBinding;

import binding.PresenterBase;

import java.util.function.Function;

/**
 * The load stream of app.ui.binding.BasePresenter: the host view's content (picked by
 * app.numberformat.ValueExtractor kind 22), sharing the state's cache with its data and error
 * streams.
 */
public final class LoadAction extends CachedBinding {

    public LoadAction(PresenterBase owner, Function selector, CacheStore cache) {
        super(owner, selector, cache);
    }
}
