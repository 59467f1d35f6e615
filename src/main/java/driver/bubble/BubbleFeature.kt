package driver.bubble

import android.provider.Settings
import com.lanviren.taxi.driver.DriverApp
import core.SessionProcessor
import domain.DriverState
import preferences.BubbleSettings
import app.ui2.TransitionListener

/**
 * Keeps the stored bubble setting in step with the overlay permission while the session is
 * attached.
 */
class BubbleFeature(context: DriverApp) : TransitionListener {

    val disposables = Zf.b_2(0)
    val presenter = BubbleSettings(context)

    override fun onAttach(processor: SessionProcessor) {
        val state = processor.driver

        // Distinct online flag combined with the distinct driver state
        val combined = Yf.l_2.d(
            state.onlineFlags.j(dg.e_2.a),
            state.driverStates().j(dg.e_2.a),
            DriverStatePairer
        )
        val combinedObserver = gg.i_2(bg.f_2<Pair<Boolean, DriverState>> { (enabled, currentState) ->
            if (enabled && currentState in BUBBLE_STATES) {
                presenter.isPermissionGranted = Settings.canDrawOverlays(presenter.context)
                presenter.isEnabled = presenter.isEnabled && presenter.isPermissionGranted
            }
        }, dg.e_2.f)
        combined.f(combinedObserver)

        val updates = state.bubbleUpdates
        val updatesObserver = gg.i_2(bg.f_2<Boolean> {
            // Explicit updates overwrite the setting directly, with no permission check.
            presenter.isEnabled = it
        }, dg.e_2.f)
        updates.f(updatesObserver)

        disposables.b(combinedObserver, updatesObserver)
    }

    override fun onDetach(processor: SessionProcessor) {
        // Disposing both observers stops all updates after detach.
        disposables.e()
    }

    companion object {
        val BUBBLE_STATES = setOf(
            DriverState.BUSY,
            DriverState.BUSY_AVAILABLE_FOR_JOB,
            DriverState.ONLINE
        )
    }
}
