/*
 * Each result is looked up in the working radius activity's layout, so invoke must run after that
 * layout is set.
 */
package app.driver.ui

import com.lanviren.taxi.android.presentation.BaseMapFragment
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity
import widgets.ClickableWidget
import widget.TextWidget
import widget.ViewWidget

// Creates the lazily bound widgets of the working radius screen; kind selects which one.
class WorkingRadiusLazyFactory(val activity: DriverWorkingRadiusActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when(kind) {
            // The cast throws if no fragment has R.id.mapFragment or if the fragment is of another
            // type.
            0 -> activity.supportFragmentManager.findFragmentById(R.id.mapFragment) as BaseMapFragment
            1 -> TextWidget(activity, R.id.workingRadiusTitle)
            // The increase and decrease buttons are clickable widgets, while the save button is a
            // plain view widget.
            2 -> ClickableWidget(activity, R.id.increaseButton)
            3 -> ClickableWidget(activity, R.id.decreaseButton)
            4 -> ViewWidget(activity, R.id.saveButton)
            else -> TextWidget(activity, R.id.workingAreaIsNotSetMessageView)
        }
    }
}
