package app.driver.ui

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import widget.TextWidget

/** The price of the order on the trip screen (fixed or metered so far); hidden while unknown. */
class OnTheWayPriceView(val activity: DriverOnTheWayActivity) : TextWidget(activity, R.id.on_the_way_price, 0) {
    override fun setTextValue(value: String?) {
        super.setTextValue(value)
        setVisible(!value.isNullOrEmpty())
    }
}
