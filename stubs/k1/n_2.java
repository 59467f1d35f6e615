// Stand-in for AndroidX Core's FrameMetricsAggregator listener (androidx.core.app, shrunk to k1.n_2):
// counts the frames of the activities it listens to.
package k1;

import android.view.FrameMetrics;
import android.view.Window;

public final class n_2 implements Window.OnFrameMetricsAvailableListener {
    /** Frames seen so far. */
    public int frames;

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
        frames += 1 + dropCount;
    }
}
