package app.driver.ui

import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity
import views.ProgressView
import widget.ButtonWidget
import widget.ImageWidget
import widget.TextWidget
import widget.ViewWidget

/**
 * Creates the widgets of the subscription details screen, selected by [kind]: 0 the details block
 * (hidden while they load), 1 the plan's icon, 2 its name, 3 its validity, 4 the progress spinner,
 * 5 to 7 the disable, renew and downgrade buttons; any other kind the update button.
 */
class SubscriptionLazyFactory(val activity: DriverSubscriptionDetailsActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> ViewWidget(activity, R.id.subscription_details_content)
            1 -> ImageWidget(activity, R.id.subscription_details_icon)
            2 -> TextWidget(activity, R.id.subscription_details_name)
            3 -> TextWidget(activity, R.id.subscription_details_expiration)
            4 -> ProgressView(activity)
            5 -> ButtonWidget(activity, R.id.subscription_details_disable)
            6 -> ButtonWidget(activity, R.id.subscription_details_renew)
            7 -> ButtonWidget(activity, R.id.subscription_details_downgrade)
            else -> ButtonWidget(activity, R.id.subscription_details_update)
        }
    }
}
