// Stand-in for AndroidX RecyclerView's OnChildAttachStateChangeListener (androidx.recyclerview, shrunk
// to dc.f_2): hears when a list's child view is attached or detached.
package dc;

import android.view.View;

public interface f_2 {
    void onChildViewAttachedToWindow(View view);

    void onChildViewDetachedFromWindow(View view);
}
