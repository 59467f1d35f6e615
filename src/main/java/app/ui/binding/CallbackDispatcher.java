/*
 * Routes the two callbacks of an event source to one of several targets, chosen by kind, and casts
 * the incoming value to the type that kind expects. onNext tears things down: it unbinds feeds,
 * stops the taximeter, cancels a timer, clears a route callback or detaches a chat. onComplete
 * sets them up again: it binds feeds, refreshes the map, checks the time zone, sets the route
 * callback, binds the chat list or attaches a chat. Kinds 0 and 1 do no teardown, and kind 0 does
 * nothing in onComplete either. Kinds above 7 reach the target as a plain Consumer, and only in
 * onComplete.
 */
package app.ui.binding;

import app.chat.ChatPresenter;
import app.chatlist.ChatListState;
import app.feeds.ChatFeeds;
import app.onboarding.OnboardingState;
import app.orders2.DriverOnTheWayController;
import app.orders2.DriverProfilePresenter;
import app.orders2.LoginController;
import app.orders2.TaxiRidePresenter;
import app.orders2.TaximeterControl;
import app.orders2.TimeSyncPresenter;
import app.presentation.EventCallback;
import host.FragmentHost;
import app.screens.FragmentPresenter;
import app.timesync.TimeSyncState;
import app.tracking.TrackingState;
import app.ui2.AuthState;
import app.ui2.ChatState;
import app.ui2.ProfileState;
import app.view.ViewHandle;

import java.util.function.Consumer;

public final class CallbackDispatcher implements EventCallback {
    // selects which target type and handler this callback forwards to
    public final int kind;
    /**
     * Holds the receiver, whose real type must match kind because each branch casts it.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void discard(Object value) {
    }

    @Override
    public final void onNext(Object value) {
        // Each case casts value first even when it is unused, so a value of the wrong type fails
        // with ClassCastException. A null value passes the cast.
        switch (this.kind) {
            case 0:
                AuthState authState = (AuthState) value;
                ((ViewHandle) this.target).getClass();
                return;
            case 1:
                FragmentHost it = (FragmentHost) value;
                return;
            case 2:
                ChatFeeds chatFeeds = (ChatFeeds) value;
                ((LoginController) this.target).unbindFeeds();
                return;
            case 3:
                OnboardingState onboardingState = (OnboardingState) value;
                DriverOnTheWayController driverOnTheWayController = (DriverOnTheWayController) this.target;
                driverOnTheWayController.mapController.setCallback(null);
                // The taximeter is stopped only when it has started, and started is cleared
                // afterwards. A repeated teardown therefore leaves the timer alone and only clears
                // the map callback again.
                TaximeterControl taximeterControl = driverOnTheWayController.timerController;
                if (taximeterControl.started) {
                    taximeterControl.disposables.clear();
                    taximeterControl.displayer.stop();
                    taximeterControl.started = false;
                    return;
                }
                return;
            case 4:
                TimeSyncState timeSyncState = (TimeSyncState) value;
                ((TimeSyncPresenter) this.target).timeSyncTimer.cancel();
                return;
            case 5:
                TrackingState trackingState = (TrackingState) value;
                ((TaxiRidePresenter) this.target).routeRecorder.setCallback(null);
                return;
            case 6:
                ChatListState chatListState = (ChatListState) value;
                ((DriverProfilePresenter) this.target).getClass();
                return;
            case 7:
                ChatState chatState = (ChatState) value;
                ((ChatPresenter) this.target).detachChat(chatState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete(Object value) {
        // Any kind outside 0 to 7 treats the target as a Consumer and hands it the value here,
        // while onNext ignores such kinds.
        int i = this.kind;
        if (i == 0) {
            AuthState authState = (AuthState) value;
            ((ViewHandle) this.target).getClass();
        } else if (i == 1) {
            FragmentHost host = (FragmentHost) value;
            FragmentPresenter fragmentPresenter = (FragmentPresenter) this.target;
            // A refresh runs only when one is pending. Example: pending is true, the presenter is
            // not suspended and there is no profile yet, so pending is set back to true and the
            // next call retries. With a profile present, a request is built and emitted. If the
            // presenter is suspended, pending stays false and no request is sent.
            if (fragmentPresenter.refreshPending) {
                fragmentPresenter.refreshPending = false;
                if (!fragmentPresenter.suspended) {
                    if (((ProfileState) fragmentPresenter.dataStream.value) != null) {
                        fragmentPresenter.refreshPending = false;
                        fragmentPresenter.refreshRequests.emit(fragmentPresenter.buildRefreshRequest());
                    } else {
                        fragmentPresenter.refreshPending = true;
                    }
                }
            }
        } else if (i != 2) {
            if (i == 3) {
                ((DriverOnTheWayController) this.target).refreshMap((OnboardingState) value);
            } else if (i == 4) {
                TimeSyncState timeSyncState = (TimeSyncState) value;
                ((TimeSyncPresenter) this.target).checkTimeZone();
            } else if (i == 5) {
                ((TaxiRidePresenter) this.target).routeRecorder.setCallback((TrackingState) value);
            } else if (i == 6) {
                ((DriverProfilePresenter) this.target).bindChatList((ChatListState) value);
            } else if (i != 7) {
                ((Consumer) this.target).accept(value);
            } else {
                ((ChatPresenter) this.target).attachChat((ChatState) value);
            }
        } else {
            ((LoginController) this.target).bindFeeds((ChatFeeds) value);
        }
    }
}
