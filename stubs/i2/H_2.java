// Stand-in for AndroidX RecyclerView's RecyclerView.LayoutParams (androidx.recyclerview, shrunk to
// i2.H_2).
package i2;

import android.view.ViewGroup;

public class H_2 extends ViewGroup.MarginLayoutParams {
    public H_2(int width, int height) {
        super(width, height);
    }
}
