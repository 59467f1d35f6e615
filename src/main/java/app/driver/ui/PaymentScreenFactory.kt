/*
 * Builds one widget of the payment screen per call, chosen by screenType. Codes 0–11 give image,
 * button, text, toggle or visibility widgets bound to fixed view ids. Any other code gives the
 * payment lines list. Each invoke creates a new widget instance.
 */
package app.driver.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import decoration.DividerDecoration
import helper.ListHelper
import kotlin.jvm.functions.Function0
import recycler.ActivityRecyclerWidget
import widget.ButtonWidget
import widget.ImageWidget
import widget.TextWidget

class PaymentScreenFactory(private val activity: DriverPaymentActivity, private val screenType: Int) :
    Function0<Any> {
    override operator fun invoke(): Any = when (screenType) {
        0 -> ImageWidget(activity, R.id.payment_logo_image)
        1 -> ButtonWidget(activity, R.id.payment_cash_button)
        2 -> ButtonWidget(activity, R.id.payment_card_button)
        3 -> ButtonWidget(activity, R.id.payment_change_button)
        4 -> ButtonWidget(activity, R.id.payment_pay_button)
        5 -> TextWidget(activity, R.id.payment_subtitle_text)
        // Code 6 gives the details text, whose visibility also switches the activity's
        // panelController; code 10 gives the status toggle.
        6 -> PaymentVisibilityView(activity)
        7 -> TextWidget(activity, R.id.payment_balance_text)
        8 -> TextWidget(activity, R.id.payment_title_text)
        9 -> ButtonWidget(activity, R.id.payment_wallet_button)
        10 -> StatusToggleView(activity)
        11 -> TextWidget(activity, R.id.payment_amount_text)
        else -> {
            // Any code outside 0–11 builds the vertical payment lines list. Its rows use
            // item_payment_line and are held by ItemPairViewHolder through PairHolderConstructor.
            val creator = PairHolderConstructor
            val listHelper = ListHelper(R.layout.item_payment_line, 0, creator)
            val manager = LinearLayoutManager(LinearLayoutManager.VERTICAL, false)
            val decoration = DividerDecoration(activity, R.dimen.content_spacing, null, 56)
            ActivityRecyclerWidget(activity, R.id.payment_lines_list, listHelper, manager, false, decoration, 80)
        }
    }
}
