/*
 * A checkable widget that shows its state with a rotation animation and takes its clicks from a
 * separate clickTarget view. Enabled state and visibility are mirrored onto clickTarget, so the
 * two views stay in step.
 */
package app.driver.ui

import android.view.View
import android.view.animation.AnimationUtils
import app.click.SafeClickListener
import app.widget.CheckableWidget
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity
import java.util.function.Consumer

class AnimatedToggleView(activity: DriverRecentOrderActivity, @JvmField val clickTarget: View) : CheckableWidget(activity, R.id.emulate_vyclick) {

    override fun setClickCallback(c: Consumer<Any>) {
        this.clickCallback = c
        // Clicks are routed through SafeClickListener to ClickConsumer with index 1. The callback
        // is stored before the listener is attached.
        clickTarget.setOnClickListener(
            SafeClickListener(ClickConsumer(this, 1)),
        )
    }

    override fun setChecked(b: Boolean?) {
        // A null value counts as unchecked. The animation runs only when the state actually
        // changes, so setting the same state twice does not replay it.
        val v = b ?: false
        if (this.checked != v) {
            this.checked = v
            animateToggle()
        }
    }

    override fun animateToggle() {
        val b = checked
        view.startAnimation(
            AnimationUtils.loadAnimation(
                view.context,
                if (b) {
                    R.anim.rotate_45deg
                } else {
                    R.anim.rotate_315deg
                },
            ),
        )
    }

    override fun setEnabled(z: Boolean) {
        super.setEnabled(z)
        clickTarget.isEnabled = z
    }

    override fun setValue(o: Any?) {
        setChecked(o as Boolean?)
    }

    override fun setVisible(z: Boolean) {
        super.setVisible(z)
        clickTarget.visibility = if (z) View.VISIBLE else View.GONE
    }
}
