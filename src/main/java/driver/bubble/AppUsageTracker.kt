/*
 * Writes crash-report keys for uptime, for time since the last location update, and for foreground
 * and bubble state while a session is attached. onAttach takes the reporter from the session
 * component and stamps lastLocationTime on each location update. Each driver-state and connection
 * event refreshes the no-location gap. onAttach also registers the foreground listener and starts
 * a tick that reposts itself on a main-thread handler. onDetach undoes each of these steps, so
 * keys are only written between the two calls.
 */
package driver.bubble

import app.wiring.CrashKeyReporter
import android.os.Handler
import com.lanviren.taxi.driver.DriverApp
import app.session.SessionContext as SessionProcessor
import domain.DriverState
import formatting.NumberFormatter
import app.logging.Logger
import app.ui2.TransitionListener
import app.security.root.RootDetector
import kotlin.time.Duration.Companion.seconds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class AppUsageTracker(val app: DriverApp) : TransitionListener {

    /**
     * Kind 0 routes foreground changes back into this tracker's reporter and logger.
     */
    val foregroundListener = ForegroundListener(this, 0)

    /**
     * Taken at construction, so APP_ALIVE_TIME counts from when the tracker was created, not from
     * onAttach.
     */
    val startTime = System.currentTimeMillis()
    /**
     * Zero means no location has arrived yet, and reportTimeWithoutLocations writes nothing until
     * one does.
     */
    var lastLocationTime = 0L
    /**
     * LazyProvider kind 0 builds a Handler on the app's main looper, so every tick runs on the
     * main thread.
     */
    val handler = lazy(LazyProvider(this, 0))
    /**
     * Calls scheduleAliveReport, which posts this runnable again, so each tick schedules the next.
     */
    val tickRunnable = Runnable { scheduleAliveReport() }
    val disposables = CompositeDisposable()
    /**
     * Null while detached; every key write in this tracker and its foreground listener checks it
     * first.
     */
    var analytics: CrashKeyReporter? = null
    val logger = Logger.create(AppUsageTracker::class.java)

    override fun onAttach(processor: SessionProcessor) {
        analytics = processor.component.crashKeyReporter.get()
        val state = processor.driver

        val locations = state.locationUpdates()
        // Only the arrival time is kept; the emitted location itself is ignored.
        val locationObserver = LambdaObserver(Consumer<Any> {
            lastLocationTime = System.currentTimeMillis()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        locations.subscribe(locationObserver)

        val driverStates = state.driverStates()
        val stateObserver = LambdaObserver(Consumer<DriverState> {
            reportTimeWithoutLocations()
            RootDetector(this, 4).accept(it) // the DRIVER_STATUS key
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        driverStates.subscribe(stateObserver)

        val connectionEvents = state.connectionStates
        val connectionObserver = LambdaObserver(Consumer<Any> {
            reportTimeWithoutLocations()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        connectionEvents.subscribe(connectionObserver)

        // Collected so that one clear in onDetach disposes all three subscriptions.
        disposables.addAll(locationObserver, stateObserver, connectionObserver)

        // A newly registered listener gets the current foreground state right away
        if (processor.foregroundObservers.add(foregroundListener)) {
            foregroundListener.onForegroundChanged(processor.appState.isInForeground)
        }
        // The first report is written immediately, and later ones follow every TICK_INTERVAL.
        scheduleAliveReport()
    }

    override fun onDetach(processor: SessionProcessor) {
        // clear disposes the observers but keeps the composite usable for a later onAttach.
        disposables.clear()
        analytics = null
        processor.foregroundObservers.remove(foregroundListener)
        (handler.value as Handler).removeCallbacks(tickRunnable)
    }

    /**
     * Reposts itself even when no reporter is set, so the loop only stops when onDetach removes
     * tickRunnable. Example: 95,000 ms after construction, APP_ALIVE_TIME is set to 95000 as
     * formatted by NumberFormatter.standard.
     */
    fun scheduleAliveReport() {
        analytics?.let {
            it.setKey("APP_ALIVE_TIME", NumberFormatter.standard.format(System.currentTimeMillis() - startTime))
            reportTimeWithoutLocations()
        }
        (handler.value as Handler).postDelayed(tickRunnable, TICK_INTERVAL.inWholeMilliseconds)
    }

    fun reportTimeWithoutLocations() {
        val analytics = analytics ?: return
        if (lastLocationTime == 0L) return
        // Example: a last location 32,500 ms ago is reported as 32500.
        val timeWithoutLocations = System.currentTimeMillis() - lastLocationTime
        analytics.setKey("APP_TIME_WITHOUT_LOCATIONS", NumberFormatter.standard.format(timeWithoutLocations))
    }

    companion object {
        /**
         * Converted to 30000 ms for postDelayed.
         */
        private val TICK_INTERVAL = 30.seconds
    }
}
