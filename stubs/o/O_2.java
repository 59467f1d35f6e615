// Stand-in for AndroidX Core's ResourcesCompat.FontCallback (androidx.core, shrunk to o.O_2): told when
// a font resource has loaded or failed to.
package o;

import android.graphics.Typeface;

public abstract class O_2 {
    /** The font loaded. */
    public abstract void onFontRetrieved(Typeface typeface);

    /** The font did not load; {@code reason} is the failure code. */
    public abstract void onFontRetrievalFailed(int reason);
}
