/*
 * Holds a state int, a kind and an owner and serves two entry points: accept routes a value to the
 * owner chosen by kind, passing state along, while l applies state to a SideSheetBehavior owner.
 * The owner is cast differently in each path, so an instance must be built with an owner that
 * matches the method that will be called.
 */
package app.ui.callbacks

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import functional.Consumer2
import reporting.ReportItem
import sheets.StateRunnable
import toggles.SwitchRow
import toggles.VisibilityRow
import y1.t_2

class SideSheetSettleCallback(
    @JvmField val state: Int,
    @JvmField val kind: Int,
    @JvmField val owner: Any?
) : Consumer2, t_2 {

    override fun accept(arg: Any?) {
        when (kind) {
            // The report item is ignored; only state is passed to select.
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val cell = arg as ReportItem
                (owner as SectionPresenter).select(state)
            }
            1 -> {
                // Kinds 1 and 2 pass state and the toggle value to the row's listener, dropping it
                // when there is no listener.
                val enabled = arg as Boolean
                (owner as SwitchRow).listener?.accept(state, enabled)
            }
            else -> {
                val enabled2 = arg as Boolean
                (owner as VisibilityRow).listener?.accept(state, enabled2)
            }
        }
    }

    // Applies the requested state to the side sheet, deferring it until layout when the view is pending one.
    override fun l(view: View): Boolean {
        val sheet = owner as SideSheetBehavior<*>
        when (state) {
            // States 1 and 2 are rejected with an exception that names them DRAGGING and SETTLING.
            1, 2 -> throw IllegalArgumentException(
                "STATE_${if (state == 1) "DRAGGING" else "SETTLING"} should not be set externally.")
            else -> {
                // When p yields no view, t is called directly with the state.
                if (sheet.p?.get() == null) {
                    sheet.t(state)
                } else {
                    val v = sheet.p!!.get() as View
                    val runnable = StateRunnable(state, 3, sheet)
                    // Posting defers the change until after a pending layout of an attached view;
                    // otherwise the runnable runs at once on the calling thread.
                    if (v.parent != null && v.parent.isLayoutRequested &&
                        v.isAttachedToWindow) {
                        v.post(runnable)
                    } else {
                        runnable.run()
                    }
                }
                return true
            }
        }
    }
}
