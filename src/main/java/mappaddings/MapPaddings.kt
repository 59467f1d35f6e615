@file:JvmName("MapPaddings")

package mappaddings

import android.view.View
import com.lanviren.taxi.android.presentation.BaseMapFragment
import margins.FixedMargin
import measures.ViewMeasure

/**
 * Keeps the map's paddings in step with the screen: at least [minPadding] on every edge, the
 * [sides] margin on its edges, and at the bottom the height of the panel [bottom] measures, so what
 * the map shows stays clear of the panel. The paddings are set now and again after each layout of
 * the measured panel.
 */
fun bindMapPaddings(map: BaseMapFragment, minPadding: Int, bottom: ViewMeasure, sides: FixedMargin) {
    val apply = {
        map.setMapPadding(
            maxOf(minPadding, sides.on(FixedMargin.LEFT)),
            maxOf(minPadding, sides.on(FixedMargin.TOP)),
            maxOf(minPadding, sides.on(FixedMargin.RIGHT)),
            maxOf(minPadding, sides.on(FixedMargin.BOTTOM), bottom.get()),
        )
    }
    apply()
    bottom.view.addOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> apply() })
}
