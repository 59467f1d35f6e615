/*
 * Each method of one class serves as a different single-method callback, and the `kind` given to
 * the constructor picks which branch runs. Every argument arrives as an untyped value and is cast
 * to the type that branch expects, so a `kind` paired with the wrong input fails with
 * ClassCastException. The branches bundle event logs with mapped locations, fold GPS points into
 * gap and accuracy statistics, test orders, locations and events, log update analytics, bind view
 * state, discard images, and start crash handling, report upload and a watchdog. State shared
 * across calls lives in outside singletons, guarded by a lock, a class monitor or an atomic flag.
 */
package app.callbacks

import analytics.Analytics
import analytics.EventParams

import android.util.Log

import binding.BindingTarget
import binding.StateBinder

import bundles.EventBundle

import com.google.android.gms.tasks.OnSuccessListener

import config.Settings

import core.ImageSource
import core.KindComparator
import core.ResultCallback

import crash.CrashHandler

import diagnostics.PendingReports

import errors.ErrorReport

import events.Requirement
import events.SystemEvent

import features.Feature
import features.FeatureCallback
import features.FeatureLimits
import features.FeatureRegistry
import features.ReportFileFilter

import flags.ShieldFlags

import functions.BiMapper
import functions.Consumer2
import functions.Mapper
import functions.Predicate2

import gps.GpsAccumulator

import instrument.ReportCallback

import java.io.File
import java.util.Collections
import java.util.Optional
import java.util.concurrent.TimeUnit

import loader.ReportLoader

import location.EventLocation
import location.LocationPoint

import mapping.LocationMapper

import protocol.RuntimeEvent as DetectionEvent
import model.EventLog
import domain.OrderStatus

import network.BatchTask

import orders.Order

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import pipeline.Stage

import reports.ReportStorage

import requests.RequestFactory

import app.pricing.RideStatusSets

import sdk.Request
import sdk.RequestBatch
import sdk.Sdk
import sdk.SdkState

import session.SessionState

import shield.CrashShield

import state.ItemState

import status.DeviceStatus

import transform.Transform

import update.UpdateState

import validation.Checks

import viewmodel.ItemViewModel

import watchdog.Watchdog
import watchdog.WatchdogStarter

/**
 * `kind` is read by the `when` in each method. A value that a method does not list falls to that
 * method's else branch, so for example any `kind` other than 1 or 2 makes `accept` log
 * Update_Fail.
 */
class DispatchListener(val kind: Int) :
    OnSuccessListener<Any?>,
    Consumer2,
    Predicate2,
    Stage,
    Mapper,
    BiMapper,
    Transform,
    ResultCallback,
    StateBinder,
    FeatureCallback {

    /**
     * For `kind` 7 this pairs its two inputs into a bundle. Every other `kind` treats `o` as a
     * running GPS accumulator and `o1` as the next point, and returns the same accumulator after
     * updating it, so repeated calls carry it through a sequence of points.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?, o1: Any?): Any? {
        when (kind) {
            7 -> {
                // These generic casts do not check element types at runtime, so a wrong element
                // type only fails later, when the bundle's contents are used.
                return EventBundle(o as Optional<EventLog>, o1 as List<EventLocation>)
            }

            else -> {
                val accumulator = o as GpsAccumulator
                val point = o1 as LocationPoint
                val lastTime = accumulator.lastTime
                val stats = accumulator.stats
                // A `lastTime` of 0 means no earlier point, so the first point only sets the
                // baseline and adds no gap.
                if (lastTime != 0L) {
                    // gaps longer than 10 s (after a 1 s allowance) are accumulated
                    val gap = point.time - accumulator.lastTime - 1000L
                    if (gap > 10000L) {
                        stats.gapMillis += gap
                    }
                }
                // This is updated even when the gap was not counted, so the next gap is always
                // measured from this point.
                accumulator.lastTime = point.time
                val accuracy = point.accuracy
                // The upper bounds are exclusive. Accuracy 99.9 counts as under 100, 100 counts as
                // under 500, 999.9 counts as under 1000, and exactly 1000 counts as over.
                if (accuracy < 100.0f) {
                    stats.under100Count++
                } else if (accuracy < 500.0f) {
                    stats.under500Count++
                } else if (accuracy < 1000.0f) {
                    stats.under1000Count++
                } else {
                    stats.overCount++
                }
                return accumulator
            }
        }
    }

    override fun apply(o: Any?): Any? {
        when (kind) {
            6 -> {
                val settings = (o as SessionState).settings
                return settings ?: Settings.DEFAULT
            }

            // The result has the same size and order as the log's events, with a null entry for
            // each null event. An empty Optional, a null log or a null event list all give an
            // empty list.
            8 -> {
                val optional = o as Optional<*>
                var mapped: ArrayList<EventLocation?>? = null
                var locations: List<EventLocation?> = Collections.emptyList()
                if (optional.isPresent) {
                    val eventLog = optional.get() as EventLog?
                    if (eventLog != null) {
                        val events = eventLog.events
                        if (events != null) {
                            val list = ArrayList<EventLocation?>(events.size)
                            mapped = list
                            for (event in events) {
                                val location: EventLocation?
                                if (event == null) {
                                    location = null
                                } else {
                                    val point = event.location
                                    val details = event.details
                                    // The label stays null when an event has no details, while its
                                    // position is still mapped.
                                    val label = if (details != null) details.name else null
                                    val position = LocationMapper.toPosition(point)
                                    val created = EventLocation()
                                    created.position = position
                                    created.label = label
                                    location = created
                                }
                                list.add(location)
                            }
                        }
                    }
                    // `mapped` is non-null only when an event list existed, so otherwise the empty
                    // default is kept.
                    if (mapped != null) {
                        locations = mapped
                    }
                }
                return locations
            }

            9 -> {
                val optional = o as Optional<*>
                // An empty Optional gives 0 rather than failing.
                return if (optional.isPresent) (optional.get() as EventLog).elapsedTime else 0L
            }

            // The same constant is returned whatever the input.
            11 -> {
                return DetectionEvent.FAKE_LOCATION_DETECTED
            }

            // Kinds 18 and 22 return null without reading the input.
            18 -> return null

            22 -> return null

            else -> {
                return (o as DeviceStatus).value
            }
        }
    }

    override fun test(o: Any): Boolean {
        when (kind) {
            4 -> return (o as Requirement) == Requirement.LOCATION
            // Kinds 10 and 15 are exact opposites on the same `mocked` flag.
            10 -> return (o as LocationPoint).mocked
            12 -> return (o as SystemEvent) == SystemEvent.LOCATION_PROVIDERS
            13 -> return (o as SystemEvent) == SystemEvent.NETWORK_CONNECTION_CHANGED
            14 -> return (o as Order).currentStatus() == OrderStatus.TRANSFERRING
            15 -> return !(o as LocationPoint).mocked
            else -> {
                // Any `kind` not listed above lands here. It is true when the current status is in
                // either status set.
                val order = o as Order
                return order.currentStatus() in RideStatusSets.primaryStatuses ||
                    order.currentStatus() in RideStatusSets.secondaryStatuses
            }
        }
    }

    override fun accept(o: Any) {
        when (kind) {
            1 -> {
                Analytics.logEvent("Update_Click")
            }

            2 -> {
                // This depends on the enum's declaration order. Ordinals 0 and 1 log Update_Start
                // with true and 1, ordinal 3 logs it with false and 1, and any ordinal above 3
                // logs nothing.
                when ((o as UpdateState).ordinal) {
                    0, 1 -> Analytics.logEventWithParams("Update_Start", EventParams(true, 1))
                    2 -> Analytics.logEvent("Update_Cancel")
                    3 -> Analytics.logEventWithParams("Update_Start", EventParams(false, 1))
                }
            }

            else -> {
                Analytics.logEventWithParams("Update_Fail", EventParams(false, 0))
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // The success value must be a String, or the cast throws.
        android.support.v4.media.session.b_2.l("Starting InAppMessaging runtime with Installation ID " + (o as String))
    }

    override fun bindState(o: Any?, target: BindingTarget) {
        // Three fields are copied from the state onto the view model's holders.
        val state = o as ItemState
        val viewModel = target as ItemViewModel
        viewModel.title.setText(state.title)
        viewModel.primary.setValue(state.primary)
        viewModel.secondary.setValue(state.secondary)
    }

    override fun discardImage(source: ImageSource) {
        try {
            // `use` closes the acquired image after logging, even if logging throws. An
            // IllegalStateException from acquiring the image is logged and not rethrown.
            source.acquireLatestImage().use { image ->
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $image")
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    /**
     * In every branch, passing false does nothing.
     */
    override fun setEnabled(enabled: Boolean) {
        when (kind) {
            25 -> {
                if (enabled) {
                    // Holding the lock makes the check and the install atomic, so the handler is
                    // not installed twice. The new handler wraps the previous default handler, and
                    // a later call only logs a warning.
                    synchronized(CrashHandler.lock) {
                        if (SdkState.isInitialized()) {
                            PendingReports.send()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("I3.a", "Already enabled!")
                        } else {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(defaultHandler)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // The feature checks and the upload below run after the lock has been
                    // released.
                    if (FeatureRegistry.isEnabled(Feature.CrashShield)) {
                        ShieldFlags.enabled = true
                        if (SdkState.isInitialized() && !FeatureLimits.isLimited()) {
                            val directory = ReportStorage.reportDirectory()
                            val files: Array<File> = if (directory == null) {
                                emptyArray()
                            } else {
                                // `listFiles` returns null when the directory cannot be read, and
                                // that case is treated the same as having no files.
                                directory.listFiles(ReportFileFilter(3)) ?: emptyArray()
                            }
                            val requests = ArrayList<Request>()
                            for (file in files) {
                                val report = ReportLoader.load(file)
                                if (report.isValid()) {
                                    val json = JSONObject()
                                    // A file whose report cannot be put into JSON is skipped, and
                                    // the other files still go through.
                                    try {
                                        json.put("crash_shield", report.toString())
                                        // The post path is the app id followed by /instruments.
                                        val path = String.format("%s/instruments", Sdk.appId())
                                        requests.add(RequestFactory.createPost(null, path, json, ReportCallback(report, 0)))
                                    } catch (e: JSONException) {
                                        // reports that cannot be serialized are skipped
                                    }
                                }
                            }
                            // No batch is built when no report was valid. The batch must pass
                            // `requireValid` before it runs on the SDK executor.
                            if (!requests.isEmpty()) {
                                val batch = RequestBatch(requests)
                                Checks.requireValid(batch)
                                BatchTask(batch).executeOnExecutor(Sdk.executor())
                            }
                        }
                        // The flag is set after the upload attempt, including when the SDK was not
                        // initialised and nothing was sent.
                        CrashShield.enabled = true
                    }
                    FeatureRegistry.isEnabled(Feature.ThreadCheck)
                }
            }

            26 -> {
                if (enabled) {
                    if (SdkState.isInitialized() && !FeatureLimits.isLimited()) {
                        val directory = ReportStorage.reportDirectory()
                        val files: Array<File> = if (directory == null) {
                            emptyArray()
                        } else {
                            directory.listFiles(ReportFileFilter(4)) ?: emptyArray()
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.fileName = name
                            // The report is read back by file name, not by full path.
                            val json = ReportStorage.readReport(name)
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // A report is kept only when both its message and its timestamp are
                            // non-null. A file with no readable JSON never sets them here.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting happens before truncation, so the comparator decides which
                        // reports survive the cap.
                        reports.sortWith(KindComparator(7))
                        // at most 1000 reports are sent
                        val array = JSONArray()
                        var i = 0
                        // Example: with 1500 reports, indices 0 to 999 are added. The callback
                        // below still receives the full list of 1500.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        // This is called even when the array is empty.
                        ReportStorage.sendReports("error_reports", array, ReportCallback(reports, 1))
                    }
                }
            }

            else -> {
                if (enabled) {
                    val starterClass = WatchdogStarter::class.java
                    // Locking the class object and swapping the atomic `started` flag together
                    // mean the schedule is set up at most once while the flag stays true.
                    synchronized(starterClass) {
                        // If CrashShield already marks this class as crashing, the whole start is
                        // skipped.
                        if (!CrashShield.isObjectCrashing(starterClass)) {
                            try {
                                if (!WatchdogStarter.started.getAndSet(true)) {
                                    if (SdkState.isInitialized()) {
                                        WatchdogStarter.prepare()
                                    }
                                    if (!CrashShield.isObjectCrashing(Watchdog::class.java)) {
                                        try {
                                            // With a fixed delay, `checkTask` runs at once and
                                            // then 500 ms after each run finishes.
                                            Watchdog.scheduler.scheduleWithFixedDelay(Watchdog.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            // The error is passed to CrashShield instead of
                                            // propagating, so failing to schedule the watchdog
                                            // does not abort the outer block.
                                            CrashShield.handleThrowable(Watchdog::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(starterClass, e)
                            }
                        }
                    }
                }
            }
        }
    }
}
