package screens;

import android.view.View;

/** A screen whose overview content is built lazily, on first access. */
public interface OverviewScreen {
    View createContent();
}
