/*
 * Keeps the bubble settings in line with overlay permission and bubble update events while a
 * session is attached. One subscription joins the distinct online flag with the distinct driver
 * state. When the flag is true and the state is a bubble state, it rereads the overlay permission
 * and drops the enabled flag if the permission is gone. A second subscription copies each bubble
 * update straight into the enabled flag. onDetach disposes both, and the driver extension below
 * resolves the current session presenter or throws.
 */
package driver.bubble

import android.provider.Settings
import com.lanviren.taxi.driver.DriverApp
import app.session.SessionContext as SessionProcessor
import domain.DriverState
import preferences.BubbleSettings
import app.ui2.TransitionListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class BubbleFeature(context: DriverApp) : TransitionListener {

    /**
     * Holds both subscriptions so onDetach can dispose them together.
     */
    val disposables = CompositeDisposable()
    val presenter = BubbleSettings(context)

    override fun onAttach(processor: SessionProcessor) {
        val state = processor.driver

        // Distinct online flag combined with the distinct driver state
        val combined = Observable.combineLatest(
            state.driverOnline.distinctUntilChanged(Functions.identity()),
            state.driverStates().distinctUntilChanged(Functions.identity()),
            DriverStatePairer
        )
        val combinedObserver = LambdaObserver(Consumer<Pair<Boolean, DriverState>> { (enabled, currentState) ->
            if (enabled && currentState in BUBBLE_STATES) {
                presenter.isPermissionGranted = Settings.canDrawOverlays(presenter.context)
                // This can only switch the flag off. Example: enabled true and permission false
                // gives false, while enabled false stays false even with permission.
                presenter.isEnabled = presenter.isEnabled && presenter.isPermissionGranted
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        combined.subscribe(combinedObserver)

        val updates = state.bubbleUpdates
        val updatesObserver = LambdaObserver(Consumer<Boolean> {
            // Sets the flag to whatever value is emitted, including true, with no permission check
            // here.
            presenter.isEnabled = it
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        updates.subscribe(updatesObserver)

        disposables.addAll(combinedObserver, updatesObserver)
    }

    override fun onDetach(processor: SessionProcessor) {
        disposables.clear()
    }

    companion object {
        /**
         * Same three states as BubbleManager.BUBBLE_STATES. In any other state the combined
         * subscription leaves the settings untouched.
         */
        val BUBBLE_STATES = setOf(
            DriverState.BUSY,
            DriverState.BUSY_AVAILABLE_FOR_JOB,
            DriverState.ONLINE
        )
    }
}

/** The driver's session presenter the session's listeners attach to; attaching without one throws. */
val SessionProcessor.driver: app.dispatch3.DriverSessionPresenter
    get() = app.dispatch3.DriverSessionPresenter.current() ?: throw IllegalStateException("No driver session to attach to")
