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
 * radius in its title and the +/- buttons' states (WorkingRadiusCommand); holding + or - sends its
 * start and stop actions (WorkingRadiusAction). While bound, the activity
 * is the ride's tracking view (app.ui.binding.CallbackDispatcher kind 5).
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
        return Observable.merge(held(R.id.increaseButton, WorkingRadiusAction.START_INCREASING_WORKING_RADIUS, WorkingRadiusAction.STOP_INCREASING_WORKING_RADIUS),
                        held(R.id.decreaseButton, WorkingRadiusAction.START_DECREASING_WORKING_RADIUS, WorkingRadiusAction.STOP_DECREASING_WORKING_RADIUS))
                .doOnSubscribe(d -> listener.onComplete(activity))
                .doOnDispose(() -> listener.onNext(activity));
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
