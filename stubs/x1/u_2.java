// Stand-in for AndroidX Core's OnApplyWindowInsetsListener (androidx.core.view, shrunk to x1.u_2).
package x1;

import android.view.View;

public interface u_2 {
    /** Applies the insets to the view; returns what is left of them (onApplyWindowInsets). */
    w0_2 h(View view, w0_2 insets);
}
