package navigation;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.util.function.Consumer;

/** Navigations a screen starts from its activity: 13 picks a phone number from the contacts, 16 opens the date settings. */
public final class NavigatorActions implements Consumer<Activity> {
    /** The request code of the contact pick; the activity's result brings the picked number. */
    public static final int PICK_CONTACT = 13;

    public final int kind;

    public NavigatorActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Activity activity) {
        switch (kind) {
            case 13:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
                return;
            case 16:
                activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                return;
            default:
                throw new IllegalStateException("NavigatorActions has no kind " + kind);
        }
    }
}
