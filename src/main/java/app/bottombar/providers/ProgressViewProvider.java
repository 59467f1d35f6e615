package app.bottombar.providers;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.design.R;
import com.lanviren.taxi.design.customviews.InfinityProgress;
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one of two child views from a progress bottom bar layout when invoked. The index fixed
 * at construction picks which one, and each call repeats the findViewById lookup rather than
 * keeping the view.
 */
public final class ProgressViewProvider implements Function0 {
    public final int index;
    public final ProgressBottomBarLayout layout;

    public ProgressViewProvider(ProgressBottomBarLayout progressBottomBarLayout, int index) {
        this.index = index;
        this.layout = progressBottomBarLayout;
    }

    @Override
    public final Object invoke() {
        View view = this.layout;
        // Index 0 yields the text view and any other index yields the InfinityProgress. A missing
        // id gives null, and a view of another class throws ClassCastException.
        switch (this.index) {
            case 0: {
                int stable = ProgressBottomBarLayout.stable;
                return (TextView) view.findViewById(R.id.progress_bottom_bar_text);
            }
            default: {
                int stable = ProgressBottomBarLayout.stable;
                return (InfinityProgress) view.findViewById(R.id.bottomBarProgress);
            }
        }
    }
}
