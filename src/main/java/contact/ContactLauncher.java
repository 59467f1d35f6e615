package contact;

import android.content.Intent;
import android.net.Uri;

import com.lanviren.taxi.driver.R;
import core.AppContext;

/**
 * Opens the passenger's conversation in the phone's messaging app. starter is the AppContext the
 * activities are started from (the application's Context, so each intent runs in a new task).
 */
public final class ContactLauncher {
    /** Shown when no app can open the conversation. */
    public static final int NO_APP_MESSAGE = R.string.error_no_sms_app;

    public final AppContext starter;

    public ContactLauncher(AppContext starter) {
        this.starter = starter;
    }

    /** Opens the conversation with the number; a missing number opens nothing. */
    public void open(String internationalNumber) {
        if (internationalNumber == null || internationalNumber.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", internationalNumber, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        u3.i_2.w(starter.context, intent, NO_APP_MESSAGE);
    }
}
