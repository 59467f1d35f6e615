package scrolling;

import android.widget.ScrollView;

/** A panel's scroll view and its show/hide state; a panel that is hiding is not scrolled. */
public final class ScrollController {
    public final ScrollView scrollView;
    public ScrollState state = ScrollState.SHOWN;

    public ScrollController(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
