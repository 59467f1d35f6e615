package radius;

import android.app.Activity;
import android.widget.TextView;

import app.ui.binding.BoundView;
import app.ui.binding.CallbackDispatcher;
import app.ui.command.WorkingRadiusCommand;

import com.lanviren.taxi.driver.R;

import core.BaseEvent;

import events.WorkingRadiusAction;
import events.WorkingRadiusEvent;

import io.reactivex.rxjava3.core.Observable;

/**
 * The working radius page's view (app.orders2.TaxiRidePresenter) in the activity showing it: the
 * radius in its title and as a circle around the driver's position on the page's map, the +/-
 * buttons' states and the "not set" message (WorkingRadiusCommand); holding + or - sends its start
 * and stop actions, Save its action (WorkingRadiusAction). While bound, the activity is the ride's
 * tracking view (app.ui.binding.CallbackDispatcher kind 5).
 */
public final class WorkingRadiusView implements BoundView {
    public final Activity activity;
    public final CallbackDispatcher listener;

    public WorkingRadiusView(Activity activity, Object presenter) {
        this.activity = activity;
        this.listener = new CallbackDispatcher(presenter, 5);
    }

    @Override
    public Observable<BaseEvent> bind() {
        Observable<BaseEvent> save = Observable.create(emitter -> {
            android.view.View button = activity.findViewById(R.id.saveButton);
            button.setOnClickListener(v -> emitter.onNext(new WorkingRadiusEvent(WorkingRadiusAction.SAVE_WORKING_RADIUS, null)));
            emitter.setCancellable(() -> button.setOnClickListener(null));
        });
        return Observable.merge(held(R.id.increaseButton, WorkingRadiusAction.START_INCREASING_WORKING_RADIUS, WorkingRadiusAction.STOP_INCREASING_WORKING_RADIUS),
                        held(R.id.decreaseButton, WorkingRadiusAction.START_DECREASING_WORKING_RADIUS, WorkingRadiusAction.STOP_DECREASING_WORKING_RADIUS), save)
                .doOnSubscribe(d -> listener.onComplete(activity))
                .doOnDispose(() -> listener.onNext(activity));
    }

    /** The circle drawn on the page's map (an app.bridge2.AppCallbackAdapter of mode 9), or null. */
    private app.bridge2.AppCallbackAdapter circle;

    /** Draws the radius around the driver's last known position on the page's map, in place of the one drawn before. */
    private void drawCircle(long radius) {
        app.map.overlay.MapFragmentBase fragment = (app.map.overlay.MapFragmentBase) activity.getFragmentManager().findFragmentById(R.id.mapFragment);
        fragment.getMapAsync(map -> {
            app.model.Location at = app.dispatch3.DriverSessionPresenter.current().locationStore.location;
            if (circle != null) {
                try {
                    binder.BaseProxy shown = (binder.BaseProxy) ((shapes.MapCircle) circle.target).delegate;
                    shown.transactNoReply(shown.obtainRequest(), 1);
                } catch (android.os.RemoteException e) {
                    throw new remote.RemoteFailure(7, e);
                }
                circle = null;
            }
            if (at != null) {
                mapview.MapContainer container = new mapview.MapContainer(new mapview.MapHandle(new mapdelegate.MapDelegate(((R4.h_2) map.primary).asBinder())));
                circle = new app.bridge2.AppCallbackAdapter(container, new mapview.MapItem() { }, true,
                        new com.google.android.gms.maps.model.LatLng(at.latitude, at.longitude), (float) radius,
                        activity.getColor(R.color.working_radius_fill), activity.getColor(R.color.working_radius_stroke));
            }
        });
    }

    /** While the button is held: its start action when pressed, its stop action when let go. */
    private Observable<BaseEvent> held(int id, WorkingRadiusAction start, WorkingRadiusAction stop) {
        return Observable.create(emitter -> {
            android.view.View button = activity.findViewById(id);
            button.setOnTouchListener((view, touch) -> {
                int action = touch.getActionMasked();
                if (action == android.view.MotionEvent.ACTION_DOWN) {
                    emitter.onNext(new WorkingRadiusEvent(start, null));
                } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                    emitter.onNext(new WorkingRadiusEvent(stop, null));
                }
                return false;
            });
            emitter.setCancellable(() -> button.setOnTouchListener(null));
        });
    }

    @Override
    public void reduce(BaseEvent command) {
        switch ((WorkingRadiusCommand) command.type) {
            case UPDATE_WORKING_RADIUS_VALUE:
                ((TextView) activity.findViewById(R.id.workingRadiusTitle)).setText(String.valueOf(command.payload));
                drawCircle((Long) command.payload);
                break;
            case SET_WORKING_AREA_NOT_SET_VISIBLE:
                activity.findViewById(R.id.workingAreaIsNotSetMessageView).setVisibility(Boolean.TRUE.equals(command.payload) ? android.view.View.VISIBLE : android.view.View.GONE);
                break;
            case ENABLE_WORKING_RADIUS_INCREASING:
                activity.findViewById(R.id.increaseButton).setEnabled(Boolean.TRUE.equals(command.payload));
                break;
            case ENABLE_WORKING_RADIUS_DECREASING:
                activity.findViewById(R.id.decreaseButton).setEnabled(Boolean.TRUE.equals(command.payload));
                break;
        }
    }
}
