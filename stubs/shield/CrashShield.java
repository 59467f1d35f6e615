// Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.internal.instrument.crashshield, renamed shield.CrashShield):
// once enabled, an object whose code threw is marked as crashing so its code is skipped from then on,
// and the error is kept as a "shield_log_" report while ShieldFlags is on.
package shield;

import flags.ShieldFlags;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import reports.ReportStorage;

public final class CrashShield {
    public static volatile boolean enabled;
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    /** Nothing happens while the shield is off: the throwable is dropped either way. */
    public static void handleThrowable(Object o, Throwable e) {
        if (!enabled) {
            return;
        }
        crashingObjects.add(o);
        if (ShieldFlags.enabled) {
            ReportStorage.saveReport("shield_log_", e);
        }
    }
}
