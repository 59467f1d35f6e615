/*
 * Supplies one of two text views from a no-internet bottom bar layout when invoked. The index
 * fixed at construction picks the view, and each invoke call looks it up again with findViewById
 * rather than keeping it.
 */
package app.bottombar.providers;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.design.R;
import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout;

import kotlin.jvm.functions.Function0;

public final class NoInternetTextProvider implements Function0 {
    public final int index;
    public final NoInternetBottomBarLayout layout;

    public NoInternetTextProvider(NoInternetBottomBarLayout noInternetBottomBarLayout, int index) {
        this.index = index;
        this.layout = noInternetBottomBarLayout;
    }

    @Override
    public final Object invoke() {
        View view = this.layout;
        // Index 0 yields the subtitle view, and every other value, negatives included, yields the
        // title view. findViewById returns null when the layout holds no view with that id, and
        // the cast passes the null through.
        switch (this.index) {
            case 0: {
                int stable = NoInternetBottomBarLayout.stable;
                return (TextView) view.findViewById(R.id.tv_connection_issue_subtitle);
            }
            default: {
                int stable = NoInternetBottomBarLayout.stable;
                return (TextView) view.findViewById(R.id.tv_connection_issue_title);
            }
        }
    }
}
