// Stand-in for AndroidX RecyclerView's ViewHolder (androidx.recyclerview, shrunk to i2.X_2): the
// library comes only as an AAR whose classes read their own resources.
package i2;

import android.view.View;

/**
 * Holds the view of one list row; subclasses keep the row's widgets beside it.
 */
public abstract class X_2 {
    /** The row's view (itemView). */
    public final View a;

    /** State flags: 128 the holder is ignored, 256 the view is detached for the moment. */
    public int j;
    /** The accessibility importance the view had before it was hidden. */
    public int p;
    /** An accessibility importance waiting for the list's layout to end, or -1. */
    public int q = -1;

    public X_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }

    /** Sets {@code flags} (addFlags). */
    public void b(int flags) {
        j |= flags;
    }

    /** Whether the view is detached for the moment (isTmpDetached). */
    public boolean m() {
        return (j & 256) != 0;
    }

    /** Whether the list ignores this holder (shouldIgnore). */
    public boolean r() {
        return (j & 128) != 0;
    }
}
