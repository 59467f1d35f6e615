package app.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.CompositeTouchDelegate;

/** A3.10: the expander lets taps just outside a small view reach it through the parent's touch delegate. */
@RunWith(RobolectricTestRunner.class)
public class TouchAreaExpanderTest {
    private static boolean tap(View parent, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return parent.getTouchDelegate().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void tapNearTheViewIsHandedToIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View hit = new View(RuntimeEnvironment.getApplication());
        hit.setClickable(true);
        parent.addView(hit);
        parent.layout(0, 0, 200, 200);
        hit.layout(50, 50, 70, 70);

        new TouchAreaExpander(10, 10, hit, parent).run();
        assertTrue(parent.getTouchDelegate() instanceof CompositeTouchDelegate);
        assertEquals(1, ((CompositeTouchDelegate) parent.getTouchDelegate()).delegates.size());
        assertTrue(tap(parent, 45, 45));
        assertFalse(tap(parent, 10, 10));
    }
}
