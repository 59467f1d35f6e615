package presenters;

import android.app.Activity;

import app.screen.factory.ScreenContext;
import app.ui.binding.BindingPresenter;
import app.ui.screen.ViewHost;

import appresources.AppResources;

import binding.PresenterBase;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import navigation.ActivityNavigator;

import stringsource.StringsProvider;

/**
 * A screen's view built from the screen context: its view state is built by createScreen (in the
 * base constructor, so a subclass sets what createScreen reads before calling super), the user's
 * actions come from bindActions, and the presenter's commands go to onEvent. The bindings read
 * their widgets from the activity the navigator shows when the view is built.
 */
public abstract class ScreenPresenter extends BindingPresenter {

    public final ScreenContext screenContext;
    /** The view state; the same object as presenter. */
    public final PresenterBase screen;
    /** The texts, in the app's language. */
    public final StringsProvider strings;
    /** What the view subscribed to for its whole life; dispose() releases it. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    protected ScreenPresenter(ScreenContext screenContext) {
        super(new ViewHost(shownActivity(screenContext)), 0, screenContext.appContext.context);
        this.screenContext = screenContext;
        this.screen = this.presenter;
        this.strings = new AppResources(screenContext.appContext.context);
    }

    /** The view built in the host's screen context, with the flags the view passes (0 so far). */
    protected ScreenPresenter(screen.ScreenPresenterHost host, int flags) {
        super(new ViewHost(shownActivity(host.screenContext)), flags, host.screenContext.appContext.context);
        this.screenContext = host.screenContext;
        this.screen = this.presenter;
        this.strings = new AppResources(host.screenContext.appContext.context);
    }

    /** The activity the navigator of the context shows now, or null when none. */
    private static Activity shownActivity(ScreenContext screenContext) {
        Object navigator = screenContext.navigatorHost;
        return navigator instanceof ActivityNavigator ? ((ActivityNavigator) navigator).activity : null;
    }

    /** Builds the view state with its bindings. */
    public abstract PresenterBase createScreen();

    /** Applies one command of the presenter to the view state. */
    public abstract void onEvent(BaseEvent event);

    /** The events of the user's actions on the view state's widgets. */
    public abstract Observable bindActions();

    @Override
    public final PresenterBase createState() {
        return createScreen();
    }

    @Override
    public final Observable events() {
        return bindActions();
    }

    @Override
    public final void reduce(BaseEvent command) {
        onEvent(command);
    }

    /** Releases what the view subscribed to. */
    public void dispose() {
        disposables.dispose();
    }

    /** The activity showing the view (its parent, the screen's view contract), empty while none is attached. */
    public java.util.Optional<Object> parent() {
        return java.util.Optional.ofNullable(context.activity);
    }

    /** The texts the screens share (system prompts, settings). */
    public commontexts.CommonTexts commonStrings() {
        return commonTexts();
    }
}
