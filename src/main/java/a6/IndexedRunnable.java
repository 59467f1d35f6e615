package a6;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;

/**
 * A task posted to a view, chosen by kind. Kind 18 (the only one the app posts) runs once the
 * scheduled jobs screen has been laid out: from then on its app bar may be dragged, if the screen
 * got a height at all.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final Object target;

    public IndexedRunnable(int kind, View view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((DriverScheduledJobsActivity) target).setBehaviorAttached(view.getHeight() > 0);
                return;
            default:
                throw new IllegalArgumentException("No task of kind " + kind);
        }
    }
}
