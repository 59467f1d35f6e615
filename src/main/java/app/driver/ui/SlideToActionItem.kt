/*
 * Button widget that shows a SlideToActionView's active state through color alone. When active, it
 * uses the active button color and the scheme's accent for content; when inactive, the inactive
 * button color and slideview_text.
 */
package app.driver.ui

import android.view.View
import colors.AppColors
import com.lanviren.taxi.driver.widget.SlideToActionView
import compat.ContextColors
import widget.ButtonWidget

class SlideToActionItem(view: View) : ButtonWidget(view) {
    override fun render() {
        val view = view as SlideToActionView
        val context = view.context
        val color = if (active) R.color.color_button_active else R.color.color_button_inactive
        view.setColor(ContextColors.getColor(context, color))
        val contentColor = if (active) AppColors.colorScheme(context!!).accentColor() else ContextColors.getColor(context, R.color.slideview_text)
        view.setContentColor(contentColor)
    }

    /**
     * Left empty, so enabling or disabling leaves the slider unchanged; only render() reflects the
     * widget's state.
     */
    override fun setEnabled(enabled: Boolean) {

    }
}
