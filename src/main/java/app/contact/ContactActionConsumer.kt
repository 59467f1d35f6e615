/*
 * Runs a contact action from a dialog event against the view's activity: kind 0 opens the event's
 * String payload as a URL, and any other kind dials it as a phone number.
 */
package app.contact

import app.ui.contract.DialogEvent
import app.intents.ActivityLauncher
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity
import java.util.function.Consumer

class ContactActionConsumer(val source: DialogEvent, val kind: Int) : Consumer<GetInTouchView>
{
    override fun accept(view: GetInTouchView) {
        val activity = view as GetInTouchActivity
        when (kind) {
            0 -> { ActivityLauncher.openUrl(activity, source.payload as String) }
            else -> { ActivityLauncher.callPhone(activity, source.payload as String) }
        }
    }
}
