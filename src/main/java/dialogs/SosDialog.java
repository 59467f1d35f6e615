/*
 * Builds the SOS dialog for DialogManager.show: a list of the two SOS numbers, where tapping one
 * dials it through the manager's PhoneDialer and then records a Trip_SOSCalled analytics event.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.functions.Function;

/** Makes the SOS dialog (kind 0): the two SOS numbers to pick from; a pick dials it. */
public final class SosDialog implements Function<Activity, Dialog> {
    public final DialogManager manager;
    public final String firstPhone;
    public final String secondPhone;
    public final int kind;

    public SosDialog(DialogManager manager, String firstPhone, String secondPhone, int kind) {
        this.manager = manager;
        this.firstPhone = firstPhone;
        this.secondPhone = secondPhone;
        this.kind = kind;
    }

    @Override
    public Dialog apply(Activity activity) {
        // The array fixes the list positions: which 0 is firstPhone and 1 is secondPhone, and the
        // click handler indexes the same array.
        String[] phones = {firstPhone, secondPhone};
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.on_the_way_sos_title)
                .setItems(phones, (dialog, which) -> {
                    manager.phoneDialer.dial(phones[which]);
                    // Tracked only after dial returns, so a dial that throws records no event.
                    analytics.Analytics.track("Trip_SOSCalled");
                })
                .setNegativeButton(R.string.action_close, null)
                .create();
    }
}
