// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents, shrunk to w2.B_2 in the
// Facebook part of the app): the anonymous id of this app install.
package w2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class B_2 {
    private B_2() {
    }

    /**
     * The app's own part R8 merged here: the amount line of a payment status, the formatted amount
     * due, passed through the screen's text mapper when it has one.
     */
    public static String h(payments.PaymentInfo payment, java.util.function.Function textMapper, strings.Strings strings, app.numberformat.MoneyFormatter amounts) {
        String amount = payment.amount == null ? "" : amounts.format(payment.amount);
        return textMapper == null ? amount : (String) textMapper.apply(amount);
    }

    /** The install's anonymous id, made and stored on first use (getAnonymousAppDeviceGUID). */
    public static synchronized String g(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = preferences.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
