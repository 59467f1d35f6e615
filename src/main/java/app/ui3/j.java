package app.ui3;

import android.app.Activity;

/**
 * The app's activity base whose saved state app.ui3.StateRestorer (kind 0) gives. Its delegate is the
 * object its lifecycle calls go to; this build's activity handles them itself.
 */
public class j extends Activity {
    public j getDelegate() {
        return this;
    }
}
