package app.constraints

import app.model.WorkSpec
import app.trackers.ConstraintTracker

/**
 * Decides for one kind of work constraint whether a WorkSpec depends on it (isConstrainedBy) and
 * whether the tracker's current value keeps such work from running (isExcluded). getLimit is the
 * JobParameters stop reason of the constraint (5 battery not low, 6 charging, 7 network, 9 storage).
 */
abstract class ConstraintController(@JvmField val tracker: ConstraintTracker<*>) {

    abstract fun isConstrainedBy(workSpec: WorkSpec): Boolean

    abstract fun getLimit(): Int

    abstract fun isExcluded(value: Any): Boolean

    /** Whether the work may not run now: it depends on this constraint and the current value fails it. */
    fun isConstrained(workSpec: WorkSpec): Boolean {
        if (!isConstrainedBy(workSpec)) return false
        val value = tracker.currentValue() ?: return false
        return isExcluded(value)
    }
}
