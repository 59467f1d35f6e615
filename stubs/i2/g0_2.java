// Stand-in for AndroidX RecyclerView's ViewBoundsCheck.Callback (androidx.recyclerview, shrunk to
// i2.g0_2): what a bounds check asks of the layout manager.
package i2;

import android.view.View;

public interface g0_2 {
    /** The child at {@code index} (getChildAt). */
    View q(int index);

    /** Where the list's content starts (getParentStart). */
    int e();

    /** Where the list's content ends (getParentEnd). */
    int l();

    /** Where the child starts, margin included (getChildStart). */
    int b(View child);

    /** Where the child ends, margin included (getChildEnd). */
    int r(View child);
}
