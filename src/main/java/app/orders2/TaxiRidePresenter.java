package app.orders2;

import app.tracking.TrackingState;
import app.ui.command.CommandEvent;

import core.AppContext;

import io.reactivex.rxjava3.disposables.Disposable;

import radius.WorkingRadius;

/**
 * The working radius screen: the radius of the orders offered to the driver, with buttons to grow
 * and shrink it (app.ui.command.WorkingRadiusCommand to its view), saved to the backend, and the
 * ride's route recorder while a tracking view is bound (app.ui.binding.CallbackDispatcher kind 5).
 * The radius and its limits are the backend's (request "workingRadius"); while the driver has none
 * set, the page says so and starts from the smallest.
 */
public final class TaxiRidePresenter extends screen.Screen {
    public final WorkingRadius workingRadius = new WorkingRadius();
    public final RouteRecorder routeRecorder = new RouteRecorder();

    public TaxiRidePresenter(AppContext appContext) {
        super(appContext);
        initializer = CommandEvent::new;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new radius value (0), then the two button states (1 increasing, 2 decreasing).
        Disposable values = workingRadius.values.subscribe(new WorkingRadiusConsumer(this, 0));
        Disposable increasing = workingRadius.increasing.subscribe(new WorkingRadiusConsumer(this, 1));
        Disposable decreasing = workingRadius.decreasing.subscribe(new WorkingRadiusConsumer(this, 2));
        disposables.addAll(values, increasing, decreasing);
        disposables.add(workingRadiusRequest(messages.RequestType.GET, "{}").subscribe(this::show, errorHandler));
    }

    /** The backend's working radius: its limits, then the radius, or the smallest with the "not set" message. */
    private void show(org.json.JSONObject radius) throws org.json.JSONException {
        workingRadius.min = radius.getLong("min");
        workingRadius.max = radius.getLong("max");
        workingRadius.step = radius.getLong("step");
        boolean notSet = radius.isNull("radius");
        workingRadius.distance = notSet ? workingRadius.min : radius.getLong("radius");
        send(app.ui.command.WorkingRadiusCommand.SET_WORKING_AREA_NOT_SET_VISIBLE, notSet);
        refresh();
    }

    /** Asks the backend for the driver's working radius (GET) or keeps a new one (SET); ends with it. */
    private io.reactivex.rxjava3.core.Maybe<org.json.JSONObject> workingRadiusRequest(messages.RequestType type, String payload) {
        messages.RequestBuilder request = new messages.RequestBuilder("workingRadius");
        request.type = type;
        request.payload = payload;
        return app.dispatch3.DriverSessionPresenter.current().request(request).observeOn(app.scheduling.Scheduler.mainThread())
                .map(reply -> new org.json.JSONObject(((messages.RequestReply) reply).result));
    }

    /** The page's view: the radius and its buttons in the activity showing it. */
    @Override
    public app.ui.binding.BoundView createView(app.ui.screen.ViewHost host) {
        return new radius.WorkingRadiusView(host.activity, this);
    }

    /** The radius's steps while + or - is held, or null. */
    private Disposable stepping;

    /** Holding + or - steps the radius at once and then every 200 ms until let go; Save keeps it at the backend and closes the page. */
    @Override
    public void onEvent(core.BaseEvent event) {
        if (event.type == events.WorkingRadiusAction.SAVE_WORKING_RADIUS) {
            disposables.add(workingRadiusRequest(messages.RequestType.SET, "{\"radius\":" + workingRadius.distance + "}")
                    .subscribe(saved -> close(), errorHandler));
            return;
        }
        if (stepping != null) {
            stepping.dispose();
            stepping = null;
        }
        Runnable step = switch ((events.WorkingRadiusAction) event.type) {
            case START_INCREASING_WORKING_RADIUS -> workingRadius::increase;
            case START_DECREASING_WORKING_RADIUS -> workingRadius::decrease;
            default -> null;
        };
        if (step != null) {
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            Runnable repeat = new Runnable() {
                @Override
                public void run() {
                    step.run();
                    handler.postDelayed(this, 200);
                }
            };
            repeat.run();
            stepping = io.reactivex.rxjava3.disposables.Disposable.fromRunnable(() -> handler.removeCallbacks(repeat));
            disposables.add(stepping);
        }
    }

    /** Shows the radius and both button states again. */
    public void refresh() {
        workingRadius.recalculate();
        workingRadius.refresh(true, true);
        send(app.ui.command.WorkingRadiusCommand.UPDATE_WORKING_RADIUS_VALUE, workingRadius.distance);
    }

    /** Records the ride's route for the bound tracking view. */
    public static final class RouteRecorder {
        public TrackingState callback;

        /** Binds the view told about the route, or unbinds with null. */
        public void setCallback(TrackingState callback) {
            this.callback = callback;
        }
    }
}
