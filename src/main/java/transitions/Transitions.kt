@file:JvmName("Transitions")

package transitions

import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/**
 * Shows or hides [view] (GONE when hidden). Once its screen has [started], the change is animated
 * within the view's parent by the transition [provider] makes; before that it is applied at once.
 */
fun changeVisibility(view: View, visible: Boolean, started: Boolean, provider: () -> Transition) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    if (view.visibility == visibility) {
        return
    }
    val parent = view.parent
    if (started && parent is ViewGroup) {
        TransitionManager.beginDelayedTransition(parent, provider())
    }
    view.visibility = visibility
}
