package overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.Logger;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The floating bubble's windows, all TYPE_APPLICATION_OVERLAY views of the WindowManager: the
 * round bubble (the app's icon with a badge), the dismiss target shown at the bottom while the
 * bubble is dragged, and the expanded view (a dimmed full-screen window whose content holds the
 * offer panel). Built in code; BubbleManager adds the windows, hide() takes them away.
 */
public final class BubbleView {
    /** KEEP_SCREEN_ON, SHOW_WHEN_LOCKED, TURN_SCREEN_ON and DISMISS_KEYGUARD (0x680080). */
    public static final int baseWindowFlags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

    public final Context context;
    public final WindowManager windowManager;
    public final Logger logger = Logger.create(BubbleView.class);
    /** The bubble's window: top-left based, starting at the left edge a quarter down the screen. */
    public final WindowManager.LayoutParams windowParams;
    public final View dismissTarget;
    public final Lazy<BubblePanel> panel;
    public final View.OnLayoutChangeListener layoutChangeListener;
    public BubbleState state = BubbleState.HIDDEN;
    public Runnable expandAction;
    public Runnable collapseAction;

    private final FrameLayout bubble;
    private final TextView badge;
    private final FrameLayout expandedView;
    private final FrameLayout content;

    public BubbleView(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int size = dp(56);

        bubble = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bubble.addView(icon, new FrameLayout.LayoutParams(size, size));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setBackground(circle(Color.RED));
        badge.setMinWidth(dp(18));
        // The gravity is set when the bubble is shown, from the side it sits on.
        bubble.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        windowParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, baseWindowFlags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = 0;
        windowParams.y = screenHeight() / 4;

        FrameLayout target = new FrameLayout(context);
        ImageView cross = new ImageView(context);
        cross.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cross.setBackground(circle(0x99000000));
        FrameLayout.LayoutParams crossParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        crossParams.bottomMargin = dp(48);
        target.addView(cross, crossParams);
        dismissTarget = target;

        expandedView = new FrameLayout(context);
        expandedView.setBackgroundColor(0x99000000);
        // A tap on the dimmed area around the panel closes it.
        expandedView.setOnClickListener(v -> {
            if (collapseAction != null) {
                collapseAction.run();
            }
        });
        content = new FrameLayout(context);
        // Taps on the panel itself stay in the panel.
        content.setClickable(true);
        expandedView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        panel = LazyKt.lazy(() -> {
            BubblePanel built = new BubblePanel(context);
            content.addView(built.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return built;
        });

        // A new size or a turned screen must not leave the bubble outside the screen.
        layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> keepOnScreen();
    }

    public View bubble() {
        return bubble;
    }

    public View badge() {
        return badge;
    }

    public View expandedView() {
        return expandedView;
    }

    public View content() {
        return content;
    }

    /** Shows the badge with the count of waiting offers, or hides it at 0. */
    final void setBadge(int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Opens the panel over the dimmed screen; the bubble stays above it. */
    final void expand() {
        if (state != BubbleState.SHOWN_AND_COLLAPSED) {
            return;
        }
        state = BubbleState.SHOWN_AND_EXPANDED;
        panel.getValue();
        expandedView.setVisibility(View.VISIBLE);
    }

    /** Closes the panel, leaving the bubble where it was before it opened. */
    final void collapse() {
        if (state != BubbleState.SHOWN_AND_EXPANDED) {
            return;
        }
        state = BubbleState.SHOWN_AND_COLLAPSED;
        expandedView.setVisibility(View.GONE);
        snapToEdge();
    }

    /** Takes every window of the bubble off the screen. */
    final void remove() {
        state = BubbleState.HIDDEN;
        removeWindow(dismissTarget);
        removeWindow(expandedView);
        removeWindow(bubble);
    }

    private void removeWindow(View view) {
        if (view.getWindowToken() == null && view.getParent() == null) {
            return;
        }
        try {
            windowManager.removeViewImmediate(view);
        } catch (IllegalArgumentException e) {
            logger.warn("Bubble window was already removed.", e);
        }
    }

    /** Moves the bubble to the nearer side of the screen, within the screen's height. */
    final void snapToEdge() {
        int maxX = Math.max(0, screenWidth() - bubble.getWidth());
        windowParams.x = windowParams.x + bubble.getWidth() / 2 < screenWidth() / 2 ? 0 : maxX;
        keepOnScreen();
        FrameLayout.LayoutParams badgeParams = (FrameLayout.LayoutParams) badge.getLayoutParams();
        badgeParams.gravity = (windowParams.x == 0 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.BOTTOM;
        badge.setLayoutParams(badgeParams);
    }

    final void keepOnScreen() {
        windowParams.x = Math.max(0, Math.min(windowParams.x, screenWidth() - bubble.getWidth()));
        windowParams.y = Math.max(0, Math.min(windowParams.y, screenHeight() - bubble.getHeight()));
        if (bubble.getWindowToken() != null) {
            windowManager.updateViewLayout(bubble, windowParams);
        }
    }

    /** Whether the bubble's center lies over the dismiss target. */
    final boolean isOverDismissTarget() {
        if (dismissTarget.getVisibility() != View.VISIBLE || dismissTarget.getWindowToken() == null) {
            return false;
        }
        int[] target = new int[2];
        View cross = ((FrameLayout) dismissTarget).getChildAt(0);
        cross.getLocationOnScreen(target);
        int centerX = windowParams.x + bubble.getWidth() / 2;
        int centerY = windowParams.y + bubble.getHeight() / 2;
        int slop = dp(24);
        return centerX >= target[0] - slop && centerX <= target[0] + cross.getWidth() + slop
                && centerY >= target[1] - slop && centerY <= target[1] + cross.getHeight() + slop;
    }

    final int screenWidth() {
        return displayMetrics().widthPixels;
    }

    final int screenHeight() {
        return displayMetrics().heightPixels;
    }

    private DisplayMetrics displayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    final int dp(int value) {
        return Math.round(value * displayMetrics().density);
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
