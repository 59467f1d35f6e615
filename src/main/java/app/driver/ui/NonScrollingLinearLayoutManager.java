/*
 * A LinearLayoutManager whose D() override returns 0 in every case. The constructor hands
 * orientation and the reverse flag to the superclass.
 */
package app.driver.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final int D() {
        return 0;
    }

    public NonScrollingLinearLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }
}
