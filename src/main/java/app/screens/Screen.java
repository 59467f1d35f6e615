package app.screens;

import app.ui.binding.BoundView;
import app.ui.screen.ViewHost;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * The screens of the registration and order flows (ObjectFactory 15–22, 25): a screen.Screen with
 * what these flows read from it: its texts (di), what its component bound it with (binding,
 * settings()), and commands sent as push (type and payload) or publish (type only), built by the
 * screen's initializer (an app.screens.SortScreen).
 *
 * The view is not the screen's own: the activity that shows the screen sets viewFactory, and
 * the view's events are handed on through events to whoever drives the flow.
 */
public abstract class Screen extends screen.Screen {

    public final ScreenDependencies di;
    public final ScreenBinding binding = new ScreenBinding();
    /** The events of the attached view, in order. */
    public final PublishSubject<BaseEvent> events = PublishSubject.create();
    /** Builds the view in the activity that shows the screen; set by that activity. */
    public Function<ViewHost, BoundView> viewFactory;

    protected Screen(AppContext appContext) {
        super(appContext);
        this.di = new ScreenDependencies(appContext.context);
    }

    /** The settings the screen was bound with. */
    public ScreenBinding settings() {
        return binding;
    }

    /** Sends the command of the type with its payload to the view, or keeps it for the next view. */
    public void push(Enum type, Object payload) {
        sendCommandWithArg(type, payload);
    }

    /** Sends the command of the type without a payload. */
    public void publish(Enum type) {
        sendCommand(type);
    }

    /** The dependencies come with the screen (di, binding); nothing is looked up later. */
    @Override
    public void injectDependencies() {
    }

    @Override
    public void onEvent(BaseEvent event) {
        events.onNext(event);
    }

    @Override
    public BoundView createView(ViewHost host) {
        Function<ViewHost, BoundView> factory = this.viewFactory;
        if (factory == null) {
            throw new IllegalStateException(getClass().getName() + " is shown but no view factory was set");
        }
        return factory.apply(host);
    }

    @Override
    public void close() {
        super.close();
        events.onComplete();
    }
}
