/*
 * Adds a hook to touch dispatch: each touch event first runs the pending action, if one is set,
 * and is then dispatched as usual.
 */
package app.driver.ui

import android.view.MotionEvent
import binders.ActivityLazyFactory
import model.PendingAction
import providers.ValueProvider
import screens.InteractiveScreen

abstract class BaseDriverMapActivity : BaseDriverActivity(), InteractiveScreen {
    /**
     * NONE mode skips locking, so these lazy properties must be read from one thread only.
     */
    val mapCallbacks = lazy(LazyThreadSafetyMode.NONE, ActivityLazyFactory(this, 12))
    val lazyTouchListener = lazy(LazyThreadSafetyMode.NONE, ValueProvider(6))

    // Runs the pending action, if any, before the touch event is dispatched.
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        (lazyTouchListener.value as PendingAction).action?.run()
        return super.dispatchTouchEvent(ev)
    }
}
