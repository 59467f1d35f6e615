/*
 * Text widget that writes values to the supplied TextView instead of its own detailTitle view.
 * setValue casts to String?, so any other type throws.
 */
package app.driver.ui

import android.widget.TextView
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

class OnTheWayTextItem(activity: DriverOnTheWayActivity, val textView: TextView) : TextWidget(activity, R.id.detailTitle, 0) {
    override fun setTextValue(value: String?) {
        textView.text = value
    }

    override fun setValue(value: Any?) {
        setTextValue(value as String?)
    }
}
