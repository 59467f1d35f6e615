package overlay;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import orders.Offer;

/**
 * The expanded bubble's panel: the offer's pickup ETA and the time left to answer it, and two
 * buttons, the primary one (accept) and the secondary one (decline). onLayoutReady runs once,
 * when the panel has been laid out for the first time.
 */
public final class BubblePanel {
    public final LinearLayout root;
    public Runnable primaryAction;
    public Runnable secondaryAction;
    public Runnable onLayoutReady;

    private final TextView eta;
    private final TextView timeLeft;
    private boolean laidOut;

    public BubblePanel(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        eta = new TextView(context);
        eta.setTextSize(22);
        eta.setTextColor(Color.BLACK);
        root.addView(eta);
        timeLeft = new TextView(context);
        timeLeft.setTextColor(Color.DKGRAY);
        root.addView(timeLeft);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button secondary = new Button(context);
        secondary.setText(android.R.string.cancel);
        secondary.setOnClickListener(v -> {
            if (secondaryAction != null) {
                secondaryAction.run();
            }
        });
        buttons.addView(secondary);
        Button primary = new Button(context);
        primary.setText(android.R.string.ok);
        primary.setOnClickListener(v -> {
            if (primaryAction != null) {
                primaryAction.run();
            }
        });
        buttons.addView(primary);
        root.addView(buttons);

        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!laidOut && onLayoutReady != null) {
                    laidOut = true;
                    root.removeOnLayoutChangeListener(this);
                    onLayoutReady.run();
                }
            }
        });
    }

    /** Shows the offer: pickup ETA and time left to answer as m:ss; unknown ones stay empty. */
    public void show(Offer offer) {
        Long pickupEta = offer.getPickupEta();
        eta.setText(pickupEta != null ? DateUtils.formatElapsedTime(pickupEta / 1000) : "");
        Long expiresAt = offer.getExpiresAt();
        long left = expiresAt != null ? Math.max(0L, expiresAt - System.currentTimeMillis()) : -1L;
        timeLeft.setText(left >= 0 ? DateUtils.formatElapsedTime(left / 1000) : "");
    }
}
