// Stand-in for Google Sign-In's Storage (com.google.android.gms.auth.api.signin.internal; Play services is
// not served by Maven Central): the signed-in account and sign-in options kept in shared preferences, one
// instance per process.
package app.bridge2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AccountStorage {
    private static final Lock instanceLock = new ReentrantLock();
    private static AccountStorage instance;

    /** Held while the preferences are read or written. */
    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private AccountStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static AccountStorage getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new AccountStorage(context.getApplicationContext()
                        .getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE));
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /** The saved default account (its stored JSON), or null when none is signed in. */
    public String loadSavedState() {
        String id = get("defaultGoogleSignInAccount");
        return id == null ? null : get("googleSignInAccount:" + id);
    }

    /** The saved sign-in options of the default account (their stored JSON), or null. */
    public String loadSavedDefaults() {
        String id = get("defaultGoogleSignInAccount");
        return id == null ? null : get("googleSignInOptions:" + id);
    }

    private String get(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
