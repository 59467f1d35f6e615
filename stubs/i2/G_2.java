// Stand-in for AndroidX RecyclerView's RecyclerView.LayoutManager (androidx.recyclerview, shrunk to
// i2.G_2): the list's geometry as the horizontal bounds check reads it.
package i2;

import android.view.View;
import android.view.ViewGroup;

public abstract class G_2 {
    /** The list the manager lays out. */
    protected ViewGroup list;
    /** The list's width. */
    public int n;

    /** Where the child's decorated left edge is (getDecoratedLeft). */
    public static int A(View child) {
        return child.getLeft();
    }

    /** Where the child's decorated right edge is (getDecoratedRight). */
    public static int B(View child) {
        return child.getRight();
    }

    /** The list's left padding (getPaddingLeft). */
    public int H() {
        return list != null ? list.getPaddingLeft() : 0;
    }

    /** The list's right padding (getPaddingRight). */
    public int I() {
        return list != null ? list.getPaddingRight() : 0;
    }

    /** The child at {@code index} (getChildAt). */
    public View u(int index) {
        return list != null ? list.getChildAt(index) : null;
    }
}
