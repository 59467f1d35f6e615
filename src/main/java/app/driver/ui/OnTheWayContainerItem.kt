/*
 * Widget for the new container block that also shows or hides a separate container view. It uses
 * GONE, so the hidden container takes no layout space.
 */
package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.ViewWidget

class OnTheWayContainerItem(activity: DriverOnTheWayActivity, val container: View) : ViewWidget(activity, R.id.containerNew, 0) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
