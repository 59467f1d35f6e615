package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/**
 * The menu item that switches between the app's own navigation and an outside navigation app. Its
 * value is whether the app's own navigation is in use; a tap asks for the other one.
 */
class NavigationMenuItem(val activity: DriverOnTheWayActivity, id: Int) : TextWidget(activity, id, 0) {
    var useNewNavigation = false
    /** Gets the asked-for setting (a Boolean) on each tap; null while none is set. */
    var onToggle: java.util.function.Consumer<Any?>? = null

    init {
        view.setOnClickListener { onToggle?.accept(!useNewNavigation) }
    }

    override fun setValue(value: Any?) {
        useNewNavigation = value as Boolean
        setTextValue(if (useNewNavigation) "Use navigation app" else "Use in-app navigation")
    }
}
