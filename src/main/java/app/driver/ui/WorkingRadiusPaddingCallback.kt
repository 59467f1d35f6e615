/*
 * Inset callbacks for the working radius screen, chosen by kind. Kind 0 moves the buttons
 * guideline to the top inset, and every other kind registers a view with the DynamicPaddingScope
 * it receives.
 */
package app.driver.ui

import android.view.View
import androidx.constraintlayout.widget.Guideline
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity
import paddings.DynamicPaddingScope

class WorkingRadiusPaddingCallback(val activity: DriverWorkingRadiusActivity, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val activity = activity
        when(kind) {
            0 -> {
                val top = value as Int
                val buttonsGuideline = activity.findViewById<Guideline>(R.id.buttonsGuideline)
                // The guideline's begin offset is in pixels from the parent's start, so a top
                // inset of 48 puts the guidelined buttons 48 px below the top.
                buttonsGuideline.setGuidelineBegin(top)
            }
            1 -> {
                val scope = value as DynamicPaddingScope
                val view: View = activity.findViewById(R.id.workingRadiusTitle)
                // Kind 1 registers the title view; kind 2 and any other kind register the bottom
                // panel instead.
                scope.views.add(Pair(view, 0))
            }
            else -> {
                val scope = value as DynamicPaddingScope
                val view: View = activity.findViewById(R.id.bottomPanel)
                scope.views.add(Pair(view, 0))
            }
        }
    }
}
