/*
 * Turns the raw touch stream on the bubble's window into moves of BubbleView.windowParams,
 * measured from where the finger and the window were at ACTION_DOWN. It reads view.state to decide
 * whether a drag may start and which action a tap runs. On a release over the target it clears
 * BubbleController.isShown before removing the windows, so the shared flag matches what is on
 * screen.
 */
package overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the bubble. While it moves the dismiss target shows at the bottom; letting go over it takes
 * the bubble away, letting go elsewhere puts it back on the nearer side. A touch that does not
 * move opens the panel, or closes it when it is open.
 */
public final class BubbleTouchListener implements View.OnTouchListener {
    public final BubbleView view;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    /**
     * Set only once the finger passes the touch slop while the bubble is collapsed; at ACTION_UP
     * it tells a drag from a tap.
     */
    private boolean dragging;

    public BubbleTouchListener(BubbleView view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(view.context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The window's start position: each move adds the total offset from the down
                // point, not the last step. For example, a window at x 0 and a finger down at 100
                // that moves to 160 gives x 60.
                downX = view.windowParams.x;
                downY = view.windowParams.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Only a collapsed bubble can be dragged; while expanded, a moving touch still
                // ends as a tap that runs collapseAction.
                if (!dragging && Math.hypot(dx, dy) > touchSlop && view.state == BubbleState.SHOWN_AND_COLLAPSED) {
                    dragging = true;
                    view.dismissTarget.setVisibility(View.VISIBLE);
                }
                if (dragging) {
                    view.windowParams.x = downX + Math.round(dx);
                    view.windowParams.y = downY + Math.round(dy);
                    view.keepOnScreen();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Read before the target is hidden, because isOverDismissTarget returns false
                    // once the target is no longer visible.
                    boolean dismissed = view.isOverDismissTarget();
                    view.dismissTarget.setVisibility(View.GONE);
                    if (dismissed) {
                        BubbleController.isShown = false;
                        view.remove();
                    } else {
                        view.snapToEdge();
                    }
                } else {
                    Runnable action = view.state == BubbleState.SHOWN_AND_EXPANDED ? view.collapseAction : view.expandAction;
                    if (action != null) {
                        action.run();
                    }
                }
                return true;
            // A cancelled drag goes back to the nearer side; a cancelled tap runs nothing.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    view.dismissTarget.setVisibility(View.GONE);
                    view.snapToEdge();
                }
                return true;
            default:
                return false;
        }
    }
}
