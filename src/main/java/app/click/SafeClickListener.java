package app.click;

import android.os.SystemClock;
import android.view.View;

import java.util.function.Consumer;

/**
 * Hands a tap to a consumer, once: taps that follow an accepted one within 500 ms (a double tap, or
 * taps queued while the screen was busy) are dropped.
 */
public final class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500L;

    public final Consumer<Object> consumer;
    private long lastClickAt = -MIN_INTERVAL_MS;

    @SuppressWarnings("unchecked")
    public SafeClickListener(Consumer<?> consumer) {
        this.consumer = (Consumer<Object>) consumer;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickAt < MIN_INTERVAL_MS) {
            return;
        }
        lastClickAt = now;
        consumer.accept(view);
    }
}
