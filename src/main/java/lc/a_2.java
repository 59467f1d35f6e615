package lc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * The background restriction on the app: whether it is on (b()) and the ways to lift it (b), the first
 * of which DispatchingSupplier 7 takes when a() says there is one.
 */
public final class a_2 {
    public final Context context;
    public final l8.a_2[] b;

    public a_2(Context context, l8.a_2[] b) {
        this.context = context;
        this.b = b;
    }

    /** canResolveRestrictionsSimple(): there is a way to lift the restriction. */
    public boolean a() {
        return b.length > 0;
    }

    /** The system restricts the app's background work (Android 9 and later). */
    public boolean b() {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }
}
