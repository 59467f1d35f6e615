package panels;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.lanviren.taxi.driver.widget.SlideToActionView;

/**
 * Touches on the dark overlay behind a pulled-up panel: a tap (a touch that moves less than the
 * threshold) scrolls the panel back down. Touches while the slide-to-action view is being slid, and
 * drags, are left to the views below.
 */
public final class PanelTouchListener implements View.OnTouchListener {
    public final float touchThreshold;
    public final ScrollView scrollView;
    public final SlideToActionView slideView;
    private float downX;
    private float downY;
    private boolean tracking;

    public PanelTouchListener(float touchThreshold, ScrollView scrollView, SlideToActionView slideView) {
        this.touchThreshold = touchThreshold;
        this.scrollView = scrollView;
        this.slideView = slideView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = !slideView.isPressed() && scrollView.getScrollY() > 0;
                downX = event.getX();
                downY = event.getY();
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && Math.hypot(event.getX() - downX, event.getY() - downY) > touchThreshold) {
                    tracking = false;
                }
                return tracking;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    scrollView.smoothScrollTo(0, 0);
                    return true;
                }
                return false;
            default:
                tracking = false;
                return false;
        }
    }
}
