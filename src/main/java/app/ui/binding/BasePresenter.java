package app.ui.binding;

import app.cache.CacheStore;
import app.factory2.ObjectFactory;
import app.numberformat.ValueExtractor;
import app.presentation.LoadAction;
import binding.PresenterBase;
import binding.PresenterHost;
import app.stream.ActionStream;
import app.stream.DataStream;
import app.ui2.AuthState;

public abstract class BasePresenter extends PresenterBase {
    
    /**
     * Cache shared by all three streams and emptied on every result.
     */
    public final CacheStore cache = new CacheStore(2);
    public final LoadAction loadStream;
    public final DataStream dataStream;
    public final ActionStream errorStream;

    public BasePresenter(PresenterHost host) {
        super(host);

        this.loadStream = new LoadAction(this,
                new ValueExtractor(22), this.cache);

        this.dataStream = new DataStream(this,
                new ValueExtractor(23), this.cache);

        this.errorStream = new ActionStream(this,
                new ValueExtractor(24), this.cache);

        new ObjectFactory(this, 1);
    }

    @Override
    public final void onResult(Object obj) {
        super.onResult((AuthState) obj);
        // Clear after the base handles the result, so the streams never serve cached values from
        // an earlier auth state.
        this.cache.entries.clear();
    }

    /** The screen this presenter is attached to, or null before attach. */
    public app.screens.Screen screen;

    /** Attaches this presenter to its screen; done before anyone else receives the presenter. */
    public void attach(app.screens.Screen screen) {
        this.screen = screen;
    }
}
