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
    /**
     * screenType 0 to 11 each map to one widget; any other value, negative included, builds the
     * recycler list.
     */
    override operator fun invoke(): Any = when (screenType) {
        0 -> ImageWidget(activity, 2131296670)
        1 -> ButtonWidget(activity, 2131296669)
        2 -> ButtonWidget(activity, 2131296666)
        3 -> ButtonWidget(activity, 2131296674)
        4 -> ButtonWidget(activity, 2131296675)
        5 -> TextWidget(activity, 2131296679)
        6 -> PaymentVisibilityView(activity)
        7 -> TextWidget(activity, 2131296671)
        8 -> TextWidget(activity, 2131296686)
        9 -> ButtonWidget(activity, 2131296687)
        10 -> StatusToggleView(activity)
        11 -> TextWidget(activity, 2131296668)
        else -> {
            val creator = PairHolderConstructor
            // Rows of this list are created through PairHolderConstructor as ItemPairViewHolder.
            val listHelper = ListHelper(2131492996, 0, creator)
            val manager = LinearLayoutManager(1, false)
            val decoration = DividerDecoration(activity, 2131100539, null, 56)
            ActivityRecyclerWidget(activity, 2131296667, listHelper, manager, false, decoration, 80)
        }
    }
}
