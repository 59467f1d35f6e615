package screenbase;

import app.presentation.EventCallback;
import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import appresources.AppResources;

import binding.PresenterBase;
import binding.PresenterHost;

import commontexts.CommonTexts;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import strings.Strings;

import texts.ScreenTexts;

/**
 * The view of a screen: it builds the screen's view state (createState) in the host, turns the
 * user's actions on it into events (events) and applies the presenter's commands to it (reduce).
 *
 * The state is built by this constructor, before the subclass's own constructor body runs, so a
 * subclass sets whatever createState reads before calling super. Callers name the state presenter,
 * layout, binding, viewBinding, view or screenState; all hold the same object.
 */
public abstract class FeatureBase implements BoundView, PresenterHost, app.ui.binding.ScreenView {

    public final ViewHost context;
    /** Passed by the subclass; 0 for every screen so far. */
    public final int flags;
    public final PresenterBase presenter;
    public final PresenterBase layout;
    public final PresenterBase binding;
    public final PresenterBase viewBinding;
    public final PresenterBase view;
    public final PresenterBase screenState;
    /** The texts of the activity the view is built in; set before createState runs. */
    public final AppResources resources;
    /** The app's icons, by name. */
    public final icons.IconProvider icons;
    /** The scheduler the view's widgets are touched on (the main thread). */
    public final io.reactivex.rxjava3.core.Scheduler uiScheduler = app.scheduling.Scheduler.mainThread();

    /** The screen texts in the language the app shows now. */
    public final texts.Localizer texts;

    private EventCallback listener;
    private boolean bound;

    protected FeatureBase(ViewHost context, int flags) {
        this.context = context;
        this.flags = flags;
        this.resources = new AppResources(context.activity);
        this.icons = new icons.IconProvider(context.activity);
        this.texts = new texts.Localizer(context.activity);
        PresenterBase state = createState();
        this.presenter = state;
        this.layout = state;
        this.binding = state;
        this.viewBinding = state;
        this.view = state;
        this.screenState = state;
    }

    /** The icons of the screen's amount and fee labels (primary and secondary). */
    public theme.ScreenStyle style() {
        return new theme.ScreenStyle(icons, "AMOUNT", "FEE");
    }

    public Strings strings() {
        return resources.strings();
    }

    public CommonTexts commonTexts() {
        return resources.commonTexts();
    }

    public ScreenTexts screenTexts() {
        return resources.screenTexts();
    }

    /** The texts of the system prompts (permissions, settings). */
    public CommonTexts systemTexts() {
        return resources.commonTexts();
    }

    /** The activity the view is shown in, to navigate from; empty while none is attached. */
    public java.util.Optional<android.app.Activity> navigator() {
        return java.util.Optional.ofNullable(context.activity);
    }

    /** Builds the view state with its bindings. */
    public abstract PresenterBase createState();

    /** The events of the user's actions on the view state's widgets. */
    public abstract Observable events();

    /** The view's event stream; by default the events of events(). */
    public Observable buildEventStream() {
        return events();
    }

    @Override
    public abstract void reduce(BaseEvent command);

    @Override
    public final Object hostView() {
        return context.activity;
    }

    /**
     * Sets the callback told when the view is bound (while the screen listens to this view's
     * events) and unbound; it gets the bound view, the activity the view is shown in. A callback
     * set while bound is told at once.
     */
    public final void setListener(EventCallback listener) {
        this.listener = listener;
        if (bound && listener != null) {
            listener.onComplete(hostView());
        }
    }

    /**
     * The stream the screen subscribes to while the view is attached: buildEventStream, with the
     * listener told on subscription and on disposal.
     */
    @Override
    public final Observable<BaseEvent> bind() {
        Observable<BaseEvent> events = buildEventStream();
        return events.doOnSubscribe(d -> {
            bound = true;
            EventCallback callback = listener;
            if (callback != null) {
                callback.onComplete(hostView());
            }
        }).doOnDispose(() -> {
            bound = false;
            EventCallback callback = listener;
            if (callback != null) {
                callback.onNext(hostView());
            }
        });
    }
}
