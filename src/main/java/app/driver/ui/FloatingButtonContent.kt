/*
 * Draws the floating-button screen's content by driving the composer directly. It either skips, or
 * opens a group and either hands factory to the composer or takes the current node. It then passes
 * layoutModel, invoke and composeScope1 to Z.d_2.E. Finally it emits two text calls: the
 * activity's titleText in AppTextStyles.primary, and its messageText in AppColors.secondaryText
 * with AppTextStyles.secondary.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity
import theme.AppColors
import theme.AppTextStyles

/**
 * Content of the floating button screen: a column with the title text and the message text.
 */
class FloatingButtonContent(private val activity: DriverFloatingButtonActivity) : (Z.m_2, Int) -> Unit {
    override fun invoke(composer: Z.m_2, changed: Int) {
        // Skipping needs the low two bits of changed to equal 0b10 and composer.s() to return
        // true. For example, changed = 6 (0b110) qualifies, while changed = 7 (0b111) or 0 does
        // not.
        if ((changed and 0b11) == 0b10 && composer.s()) {
            composer.E()
        } else {
            val composeScope1 = k0.f_2.a
            val composeScope3 = V.a_2.a
            val composeScope4 = k0.a_2.a
            val layoutModel: V.d_2
            if (composeScope3 == composeScope3 && composeScope4 == composeScope4) {
                composer.H(345962472)
                composer.m(false)
                layoutModel = V.b_2.a
            } else {
                composer.H(346016319)
                var compositionCache = false
                compositionCache = compositionCache or composer.d(composeScope3)
                compositionCache = compositionCache or composer.d(composeScope4)
                var object2 = composer.B()
                if (compositionCache || object2 == Z.k.a) {
                    object2 = V.d_2()
                    composer.O(object2)
                }
                layoutModel = object2 as V.d_2
                composer.m(false)
            }
            val currentCompositeKeyHash = composer.M
            val invoke = composer.i()
            composer.H(439770924)
            composer.m(false)
            val factory = E0.e_2.b
            composer.F(125, null, 2, null)
            composer.q = true
            val inserting = composer.L
            // When composer.L is set, factory is handed to composer.h; otherwise the node at the
            // reader's position is read through composer.D and added to composer.I's list.
            if (inserting) {
                composer.h(factory)
            } else {
                composer.q = false
                if (inserting) {
                    Z.d_2.r("useNode() called while inserting")
                    throw NullPointerException()
                }
                val slotReader = composer.D
                val node = slotReader.i(slotReader.i)
                val changeList = composer.I
                changeList.c()
                changeList.h.a.add(node)
            }
            Z.d_2.E(composer, layoutModel, E0.e_2.e)
            Z.d_2.E(composer, invoke, E0.e_2.d)
            val update = E0.e_2.f
            // The key hash read before the node is passed to composer.O and composer.b only when
            // composer.L is set or composer.B() differs from it.
            if (composer.L || composer.B() != currentCompositeKeyHash) {
                composer.O(currentCompositeKeyHash)
                composer.b(currentCompositeKeyHash, update)
            }
            Z.d_2.E(composer, composeScope1, E0.e_2.c)
            val size = androidx.compose.foundation.layout.a_2.a()
            // Only the title receives size; the message passes null there and passes
            // AppColors.secondaryText instead.
            r3.l_2.a(activity.titleText, false, false, size, 0L, 0L, 0L, 0L, 0, false, 0, 0, AppTextStyles.primary, composer, 0, 524270)
            r3.l_2.a(activity.messageText, false, false, null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0, AppTextStyles.secondary, composer, 0, 524254)
            composer.m(true)
        }
    }
}
