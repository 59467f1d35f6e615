package app.presenter;

import android.app.Activity;
import android.view.View;

import app.ui.model.ScreenModel;

import binding.PresenterHost;

import core.BaseEvent;

import icons.IconProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import view.ViewContainer;

/**
 * A presenter of the model dialect: it builds its screen model (createModel) over the view of its
 * container, turns the user's actions on the model's components into events (createBindings) and
 * applies the commands of the screen's logic to the model (handleAction).
 *
 * The model is built by this constructor, before the subclass's own constructor body runs.
 */
public abstract class BasePresenter implements PresenterHost {

    public final ViewContainer context;
    /** The view object whose widgets the model's components pick (ViewContainer.view). */
    public final Object view;
    public final PresenterServices services;
    public final IconProvider icons;
    public final ScreenModel model;
    /** Set once the view's widgets are labelled; input changes before that are not the user's. */
    public boolean initialized;
    /** The screen the presenter is attached to, or null. */
    public Object screen;
    /**
     * The events of the user's actions while attached; the screen's logic listens here.
     */
    public final PublishSubject<BaseEvent> events = PublishSubject.create();
    private Disposable bindings;

    protected BasePresenter(ViewContainer context) {
        this.context = context;
        this.view = context.view;
        this.services = new PresenterServices(context.services);
        this.icons = context.icons;
        this.model = createModel();
    }

    /** Builds the screen model and its components. */
    public abstract ScreenModel createModel();

    /** The events of the user's actions on the model's components. */
    public abstract Observable createBindings();

    /** Applies a command of the screen's logic to the model. */
    public abstract void handleAction(BaseEvent action);

    /** The app's own texts (the settings action, the app's name). */
    public AppInfo appInfo() {
        return new AppInfo(services.strings());
    }

    @Override
    public Object hostView() {
        return view;
    }

    /**
     * Attaches the presenter to its screen: from now on the user's actions reach events until
     * detach. Attaching again first detaches.
     */
    public void attach(Object screen) {
        detach();
        this.screen = screen;
        Observable<BaseEvent> actions = createBindings();
        bindings = actions.subscribe(events::onNext, events::onError);
    }

    public void detach() {
        if (bindings != null) {
            bindings.dispose();
            bindings = null;
        }
        this.screen = null;
    }

    /** The activity the view is shown in, found through the view's widgets where it is no activity. */
    public static Activity activityOf(Object widget) {
        if (widget instanceof Activity) {
            return (Activity) widget;
        }
        if (widget instanceof View && ((View) widget).getContext() instanceof Activity) {
            return (Activity) ((View) widget).getContext();
        }
        return null;
    }
}
