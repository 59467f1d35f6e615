package app.driver.ui

import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity
import widget.ButtonWidget
import widget.TextWidget

/**
 * Creates the widgets of the registration-completed page, selected by [kind]: 0 the title, 1 the
 * message, 2 the Continue button; any other kind the Contact support button. Each call builds a new
 * widget, so the layout must be set first.
 */
class RegistrationValueFactory(val activity: DriverRegistrationCompletedActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> TextWidget(activity, R.id.registration_completed_title)
            1 -> TextWidget(activity, R.id.registration_completed_message)
            2 -> ButtonWidget(activity, R.id.registration_completed_continue)
            else -> ButtonWidget(activity, R.id.registration_completed_support)
        }
    }
}
