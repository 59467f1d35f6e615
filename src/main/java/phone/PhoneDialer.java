package phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the phone's dialer with a number, ready to call. */
public final class PhoneDialer {
    public final Context context;
    /** The last number handed to the dialer, or null. */
    public String lastDialed;

    public PhoneDialer(Context context) {
        this.context = context;
    }

    /** Opens the dialer with the phone number; nothing happens for no number. */
    public void dial(String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            return;
        }
        lastDialed = phone;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
