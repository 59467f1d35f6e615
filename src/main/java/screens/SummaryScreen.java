package screens;

import android.view.View;

/** A screen whose summary view is built lazily, on first access. */
public interface SummaryScreen {
    View createSummary();
}
