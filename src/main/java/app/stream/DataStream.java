package app.stream;

import app.cache.CacheStore;

import binding.PresenterBase;

import java.util.function.Function;

/**
 * The data stream of app.ui.binding.BasePresenter: the view part its selector picks from the host
 * view (app.numberformat.ValueExtractor kind 23), sharing the state's cache.
 */
public final class DataStream extends CachedBinding {

    public DataStream(PresenterBase owner, Function selector, CacheStore cache) {
        super(owner, selector, cache);
    }
}
