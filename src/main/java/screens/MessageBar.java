package screens;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanviren.taxi.design.customviews.bottombar.layout.MessageBottomBarLayout;
import com.lanviren.taxi.driver.R;

/**
 * The message bar at the bottom of a screen (the design's MessageBottomBarLayout), laid over the
 * screen's content. It is added to the content on the first message, so a screen shows one only
 * after it has set its layout. It is also where the session shows its errors (app.views.MessageView) while
 * its page is in front.
 */
public final class MessageBar implements app.views.MessageView {
    public final Activity activity;
    private MessageBottomBarLayout bar;
    /** The message shown now, or null while the bar is hidden. */
    public String message;

    public MessageBar(Activity activity) {
        this.activity = activity;
    }

    /** Shows {@code text} in the bar, in place of the message shown so far. */
    public void showMessage(String text) {
        MessageBottomBarLayout shown = bar();
        ((TextView) shown.findViewById(R.id.message_bottom_bar_text)).setText(text);
        shown.setVisibility(View.VISIBLE);
        message = text;
    }

    /** Shows {@code text} for a moment (longer when asked), as a short message; a newer message stays. */
    @Override
    public void show(String text, boolean longDuration) {
        showMessage(text);
        bar.postDelayed(() -> {
            if (text.equals(message)) {
                hide();
            }
        }, longDuration ? 2750L : 1500L);
    }

    public void hide() {
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        message = null;
    }

    private MessageBottomBarLayout bar() {
        if (bar == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            bar = new MessageBottomBarLayout(activity);
            content.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return bar;
    }
}
