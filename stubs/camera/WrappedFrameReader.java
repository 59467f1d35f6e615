// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): an image reader wrapper that tells its listener, on the listener's executor, of each frame.
package camera;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import camerabase.FrameListener;
import camerabase.FrameReader;

public class WrappedFrameReader implements FrameReader {
    /** Frames seen since the last completion. */
    public static final class Counter {
        private final AtomicInteger count = new AtomicInteger();

        public int increment() {
            return count.incrementAndGet();
        }

        public int get() {
            return count.get();
        }

        public void reset() {
            count.set(0);
        }
    }

    public final Object lock = new Object();
    public final Counter counter = new Counter();
    public FrameListener listener;
    public Executor listenerExecutor;
    public long completions;

    /** Called under lock after a completion was taken. */
    public void update() {
        completions++;
    }
}
