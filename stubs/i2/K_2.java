// Stand-in for AndroidX RecyclerView's OnScrollListener (androidx.recyclerview, shrunk to i2.K_2):
// the library comes only as an AAR whose classes read their own resources.
package i2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a list's scroll state changes.
 */
public abstract class K_2 {
    /**
     * The list's scroll state became {@code newState} (RecyclerView.SCROLL_STATE_IDLE or another
     * state).
     */
    public abstract void a(int newState, RecyclerView recyclerView);
}
