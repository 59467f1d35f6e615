// Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.internal.instrument.crashshield, shrunk
// to J3.a_2): an object whose code threw is shielded, and its later calls are skipped.
package J3;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** Whether the object's code threw before (isObjectCrashing). */
    public static boolean b(Object object) {
        return crashing.contains(object);
    }

    /** Records that the object's code threw (handleThrowable). */
    public static void a(Object object, Throwable error) {
        crashing.add(object);
        Log.w("CrashShieldHandler", "Shielded " + object.getClass().getName(), error);
    }
}
