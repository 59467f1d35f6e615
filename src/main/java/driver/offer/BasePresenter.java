package driver.offer;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ui.command.WorkingStateCommand;
import app.ui2.NavigationController;
import app.ui2.ProfileState;
import base.BaseModel;
import core.AppContext;
import core.BaseEvent;
import host.FragmentHost;
import orders.Offer;
import screen.Screen;

/**
 * The base of the offer screens' presenters: the screen's model (the offer), whether its actions
 * are enabled, the commands it sends to its view, and the screen parts (trip and cancel events)
 * that are running over it. Events of the view go to handleState.
 */
public abstract class BasePresenter extends Screen {
    /** The offer the screen shows. */
    public final BaseModel model;
    /** The same offer, as the screen's model. */
    public final presentation.ScreenModel offer;
    /** Whether the offer's actions (accept, reject, bid) take input. */
    public boolean enabled = true;
    /** The screen's map. */
    public final panels.OfferMapPanel panel = new panels.OfferMapPanel();
    /** Runs the screen's delayed work (expiry timers) on the UI thread. */
    public final looper.UiHandler handler = new looper.UiHandler();
    /** The screen parts started over this screen and not yet ended. */
    public final Set<FragmentHost> activeHosts = new LinkedHashSet<>();
    /** What the incoming offer's view shows: route lists, pickup marker, map events. */
    public final ui.UiModel uiModel = new ui.UiModel();
    /** Where the last route estimation started from; null before the first one. */
    public app.model.Location lastRouteOrigin;
    /** The driver's settings the offer shows prices and distances in; preferences is the same object. */
    public final OfferSettings settings = new OfferSettings(java.util.Locale.getDefault());
    public final OfferSettings preferences = settings;
    public final DurationFormatter durationFormatter = new DurationFormatter(settings.units);
    /** The providers of the offer screens' view binders. */
    public final OfferGraph graph = new OfferGraph();
    /** Whether the offer's actions take input, as a stream: the current value first, then each change. */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> observable =
            io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Boolean.TRUE);
    /** The transition the screen closes with when another offer replaces it; null keeps the default. */
    public app.ui2.TransitionType transitionType;

    public BasePresenter(AppContext context, Offer offer) {
        super(context);
        this.model = offer;
        this.offer = offer;
    }

    @Override
    public void onEvent(BaseEvent event) {
        handleState(event);
    }

    /** Same as handleState (the name event dispatchers call). */
    public void handle(BaseEvent event) {
        handleState(event);
    }

    /** Handles one event of the view; the base knows none and logs it. */
    public void handleState(BaseEvent event) {
        logger.info("{} ignores event {}", getClass().getSimpleName(), event.type);
    }

    /** Sends a command without data to the view. */
    public void showCommand(Enum command) {
        sendCommand(command);
    }

    /** Sends a command with its data to the view. */
    public void dispatchCommand(Enum command, Object data) {
        sendCommandWithArg(command, data);
    }

    /** Same as dispatchCommand. */
    public void postCommand(Enum command, Object data) {
        sendCommandWithArg(command, data);
    }

    /** Lets the offer's actions take input or not. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        observable.onNext(enabled);
    }

    /**
     * The offer was taken away from the driver: its actions no longer take input and it stops
     * counting as being worked on. The caller shows the notice that says why.
     */
    public void applyDisposal() {
        setEnabled(false);
        dispatchCommand(WorkingStateCommand.SET_WORKING, Boolean.FALSE);
    }

    /** Whether the driver may leave the screen (back, swipe) now. */
    public boolean allowExit = true;

    public void setAllowExit(boolean allowExit) {
        this.allowExit = allowExit;
    }

    /** Whether a swipe may take the screen away; subclasses that must be answered say no. */
    public boolean canSwipeAway() {
        return allowExit;
    }

    /** A setting of the driver changed; the screen redraws what depends on it. */
    public void onPreferenceChanged(prefs.PreferenceKey key) {
        logger.info("{} sees {} changed", getClass().getSimpleName(), key);
    }

    /** Closes the screen without a further command to its view. */
    public void dismiss() {
        close();
    }

    /** Silences the offer and closes the screen. */
    public void closeOffer() {
        dispatchCommand(WorkingStateCommand.STOP_SOUND, Boolean.TRUE);
        if (transitionType != null) {
            closeTransition = transitionType;
        }
        close();
    }

    /** Whether the shown offer can still be answered; the screen that shows it may then stay. */
    public boolean isOfferActive() {
        return ((Offer) model).isActive();
    }

    /** Whether the screen still shows an offer that can be answered (the offer manager keeps it then). */
    public boolean hasActiveOffer() {
        return isOfferActive();
    }

    /** The offer changed (answered, cancelled, taken away): the view shows it again. */
    public void resetUi(Offer offer) {
        dispatchCommand(WorkingStateCommand.SET_OFFER_INFO, offer);
    }

    /** The offer page's view in its activity, over the screen's view binder. */
    @Override
    public app.ui.binding.BoundView createView(app.ui.screen.ViewHost host) {
        return new OfferView(host.activity, (orders.Offer) model, createUiModel(new viewevents.ViewArgs(null)), this instanceof IncomingOfferPresenter);
    }

    /** The binder of the screen's view, built for the given arguments. */
    public abstract binding.ViewBinder createUiModel(viewevents.ViewArgs args);

    public void onEventStarted(FragmentHost host) {
        activeHosts.add(host);
    }

    public void onEventEnded(FragmentHost host) {
        activeHosts.remove(host);
    }

    /** A trip event's screen part started over this screen. */
    public void onTripEventStarted(ProfileState event) {
        onEventStarted((FragmentHost) event);
    }

    public void onTripEventEnded(ProfileState event) {
        onEventEnded((FragmentHost) event);
    }

    /** A cancel event's screen part started over this screen. */
    public void onCancelEventStarted(NavigationController event) {
        onEventStarted((FragmentHost) event);
    }

    public void onCancelEventEnded(NavigationController event) {
        onEventEnded((FragmentHost) event);
    }
}
