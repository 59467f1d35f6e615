// Stand-in for AndroidX Core's WindowInsetsCompat (androidx.core.view, shrunk to x1.w0_2): wraps the
// platform's WindowInsets. The library comes only as an AAR.
package x1;

import android.view.WindowInsets;

import java.util.Objects;

public final class w0_2 {
    /** The insets implementation. */
    public final Impl a;

    public w0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    /** The top system-window inset (getSystemWindowInsetTop). */
    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w0_2 && Objects.equals(a.insets, ((w0_2) other).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** Whether the insets are consumed (isConsumed). */
        public boolean m() {
            return insets.isConsumed();
        }
    }
}
