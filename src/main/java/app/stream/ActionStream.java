package app.stream;

import app.cache.CacheStore;

import binding.PresenterBase;

import java.util.function.Function;

/**
 * The error stream of app.ui.binding.BasePresenter: the view part its selector picks from the host
 * view (app.numberformat.ValueExtractor kind 24), sharing the state's cache.
 */
public final class ActionStream extends CachedBinding {

    public ActionStream(PresenterBase owner, Function selector, CacheStore cache) {
        super(owner, selector, cache);
    }
}
