package radius;

import android.app.Activity;
import android.widget.TextView;

import app.ui.binding.BoundView;
import app.ui.binding.CallbackDispatcher;
import app.ui.command.WorkingRadiusCommand;

import com.lanviren.taxi.driver.R;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

/**
 * The working radius page's view (app.orders2.TaxiRidePresenter) in the activity showing it: the
 * radius in its title and the +/- buttons' states (WorkingRadiusCommand). While bound, the activity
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
        return Observable.<BaseEvent>never()
                .doOnSubscribe(d -> listener.onComplete(activity))
                .doOnDispose(() -> listener.onNext(activity));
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
