package app.orders2;

import core.AppContext;
import app.di2.AppComponent;
import model.DriverProfile;
import appresources.AppResources;
import screen.DialogScreen;
import screen.Screen;
import app.dispatch3.DriverSessionPresenter;
import session.ItemTracker;
import app.task.MultiplexTaskHandler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/**
 * Base for dialog screens. It takes the session lifecycle and driver profile from the presenter at
 * construction. On every start it subscribes to profile updates, and for all subclasses but
 * AmountPresenter it also runs the item tracker.
 */
public abstract class BaseScreen extends DialogScreen {
    public final ItemTracker presenterHelper = new ItemTracker(this);
    public int dialogCount = 1;
    public DriverProfile appSession;
    public final AppResources screenRouter;
    // What the location screens read: texts, dialogs, the permission gate, the screen on top.
    public final AppResources appResources = new AppResources(appContext.context);
    public final DialogHost dialogHost = new DialogHost(this);
    public final PermissionGate permissionGate = new PermissionGate();
    public final Screen topScreen() { return app.screen.factory.ScreenRouter.top(); }
    /** A dialog of dialogHost closed with the button (null: closed otherwise); subclasses handle their tags. */
    public void onDialogResult(String tag, app.ui2.TransitionConfig button, app.ui2.ContentCallback content) { }
    /** A system change (location providers, connectivity); subclasses refresh what depends on it. */
    public void onSystemEvent(events.SystemEvent event) { }
    /** A device setting changed (time zone ...); screens showing times redraw them. */
    public void onTimezoneChanged(settings.SettingChange change) { }

    public BaseScreen(AppContext appContext) {
        super(appContext);
        DriverSessionPresenter presenter = presenter();
        this.screenRouter = new AppResources(appContext.context);
        this.appSession = (DriverProfile) presenter.driverProfile;
    }

    @Override
    public final void injectDependencies() {
        inject(presenter().tariffOptions);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenterHelper.stop();
    }

    @Override
    public void onStart() {
        super.onStart();

        DriverSessionPresenter presenter = presenter();
        Observable profileUpdates = presenter.profileUpdates;
        // The observer goes into the screen's disposables, so it is released together with the
        // screen's other subscriptions.
        LambdaObserver observer = new LambdaObserver(new MultiplexTaskHandler(11, this, presenter), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        profileUpdates.subscribe(observer);
        disposables.addAll(new Disposable[]{observer});
        // A dialog asked for while no activity showed the screen shows now.
        dialogHost.showNext();

        // The tracker is started only for legacy-presenter screens, but onStop stops it for every
        // screen.
        if (usesLegacyPresenter()) {
            presenterHelper.start();
        }
    }

    public boolean usesLegacyPresenter() {
        // True for every subclass except AmountPresenter.
        return !(this instanceof AmountPresenter);
    }

    public abstract void inject(AppComponent component);

    /** What Back does instead of the dialog's own handling, when the screen sets it. */
    public DefaultAction defaultAction;

    @Override
    public void onBackPressed() {
        if (defaultAction != null) {
            defaultAction.run(this);
        } else {
            super.onBackPressed();
        }
    }

    /** The screen's host: the orders of its AppContext's trips and the resources of its views. */
    public final ScreenHost host() {
        return new ScreenHost(appContext, screenRouter, this);
    }

    /** What the screen was opened with (getExtra()): empty when nothing. */
    public final java.util.Optional argument() {
        java.util.Optional extra = getExtra();
        return extra == null ? java.util.Optional.empty() : extra;
    }

    /** The driver's session (balance, requests, profile and their updates): the session presenter the screens share. */
    public final DriverSessionPresenter session() {
        return presenter();
    }

    /** The driver's session presenter the screens share; throws while no session presenter exists. */
    public final DriverSessionPresenter presenter() {
        DriverSessionPresenter presenter = DriverSessionPresenter.current();
        if (presenter == null) {
            throw new IllegalStateException(getClass().getName() + " needs the driver's session presenter before it exists");
        }
        return presenter;
    }
}
