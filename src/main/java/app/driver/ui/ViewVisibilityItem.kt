/*
 * Spacer widget keyed on spacerEnableKey that copies its visibility onto the given view using
 * GONE. If the view is null, the first setVisible throws.
 */
package app.driver.ui

import android.view.View
import widget.ViewWidget as VisibilityItem

class ViewVisibilityItem(activity: BaseDriverActivity, val view: View?) : VisibilityItem(activity, R.id.spacerEnableKey) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        view!!.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
