/*
 * Toggle on the payment screen whose state is shown by animating an icon. Each change of checked
 * starts rotate_45deg when unchecked or rotate_315deg when checked. Taps on the icon go through
 * ClickConsumer kind 0 to onClicked.
 */
package app.driver.ui

import android.view.View
import android.view.animation.AnimationUtils
import clicks.ClickListener
import android.widget.ImageView
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import java.util.function.Consumer
import widget.ToggleWidget

class StatusToggleView(activity: DriverPaymentActivity) : ToggleWidget(activity, R.id.payment_status_toggle) {
    val imageView = activity.findViewById<ImageView>(R.id.payment_status_toggle_icon)

    override fun setClickConsumer(clickConsumer: Consumer<*>) {
        // The given consumer is only stored in clickCallback; the icon's own listener is a
        // ClickConsumer of kind 0 that calls this toggle's onClicked.
        this.clickCallback = clickConsumer
        val handler = ClickListener(
            ClickConsumer(this, 0)
        )
        imageView.setOnClickListener(handler)
    }

    override fun setState(value: Boolean?) {
        // The comparison is against the nullable value, so null while unchecked still counts as a
        // change: checked stays false but the animation plays again.
        if (checked != value) {
            checked = value ?: false
            updateView()
        }
    }

    override fun updateView() {
        val checked = checked
        val context = imageView.context
        val animation = AnimationUtils.loadAnimation(
            context,
            if (!checked) R.anim.rotate_45deg
            else R.anim.rotate_315deg
        )
        imageView.startAnimation(animation)
    }

    override fun setValue(value: Any?) {
        setState(value as Boolean?)
    }

    override fun setVisible(visible: Boolean) {
        // INVISIBLE keeps the toggle's space in the layout while it is hidden.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
