/*
 * Forwards foreground changes to one of two owners, chosen by kind. Kind 0 writes the foreground
 * flag and the bubble-enabled state to the AppUsageTracker reporter when one is attached, and logs
 * the change either way. Any other kind treats the target as a BubbleManager.
 */
package driver.bubble

import android.content.Context
import android.provider.Settings
import session.ForegroundObserver
import app.ui2.TransitionListener

class ForegroundListener(val target: TransitionListener, val kind: Int) : ForegroundObserver {
    override fun onForegroundChanged(isForeground: Boolean) {
when (kind) {

        0 -> {
    val impl = target as AppUsageTracker
    impl.analytics?.let {
                // Written as the string "true" or "false".
                it.setKey("APP_ACTIVITY_IN_FOREGROUND", isForeground.toString())
                val context: Context = impl.app
                // Same overlay-permission and preference test as BubbleManager.isBubbleEnabled.
                val bubbleEnabled = Settings.canDrawOverlays(context) &&
                    context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE)
                        .getBoolean("DRIVER_BUBBLE_ENABLED", false)
                it.setKey("BUBBLE_IS_ENABLED", bubbleEnabled.toString())
            }
            if (isForeground) {
                impl.logger.info("App is maximized")
            } else {
                impl.logger.info("App is minimized")
            }
}

        else -> {
    val impl = target as BubbleManager
            // Repeated identical notifications are ignored, so showBubble runs only when the state
            // actually changes.
            if (impl.isAppInForeground != isForeground) {
                impl.isAppInForeground = isForeground
                impl.showBubble()
            }
}

}
    }
}
