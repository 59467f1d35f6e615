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

    // The presenter of a screen part (OrderDetailsPresenter): built with its screen context, it
    // builds its view model, binds the user's actions to events and applies the screen's events.

    /** The app's context (texts, formats); null for a view state built over a host alone. */
    public core.AppContext context;
    public icons.IconProvider icons;
    /** Reports failures the user is not shown. */
    public errors.ErrorReporter errorReporter;
    /** The view model createViewModel built, before the subclass's own constructor body runs. */
    public bindings.ViewModel viewModel;
    /** The events of the user's actions while bound (bindActions); the screen's logic listens here. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<core.BaseEvent> events = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /** The flags the presenter was built with (0: none). */
    public int flags;

    public BasePresenter(screen.CropContext screenContext, int flags) {
        this(screenContext.host);
        this.context = screenContext.context;
        this.icons = screenContext.icons;
        this.errorReporter = new errors.ErrorReporter(app.logging.Logger.forClass(getClass()));
        this.flags = flags;
        this.viewModel = createViewModel();
    }

    /** Builds the view model; a presenter built with a screen context must say how. */
    public bindings.ViewModel createViewModel() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " builds no view model");
    }

    /** Binds the user's actions to events; the base binds none. */
    public io.reactivex.rxjava3.disposables.Disposable bindActions() {
        return io.reactivex.rxjava3.disposables.Disposable.empty();
    }

    /** Applies an event of the screen's logic to the view model; the base knows none. */
    public void handleEvent(core.BaseEvent event) {
        errorReporter.report(new IllegalStateException(getClass().getSimpleName() + " ignores event " + event.type));
    }

    /** Sends an event of the user's actions to the screen's logic. */
    public void dispatch(core.BaseEvent event) {
        events.onNext(event);
    }

    /** The texts of the order details screen, in the app's language. */
    public localization.OrderDetailsStrings createSettings() {
        return new localization.OrderDetailsStrings(context.context);
    }
}
