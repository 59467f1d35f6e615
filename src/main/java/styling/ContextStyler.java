package styling;

import android.content.Context;
import android.util.TypedValue;

/** Reads the theme of a view's context: attribute colours and sizes in pixels. */
public final class ContextStyler {
    public final Context context;

    public ContextStyler(Context context) {
        this.context = context;
    }

    /** The colour the theme gives attribute {@code attr}, or {@code fallback} when it gives none. */
    public int color(int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        return fallback;
    }

    /** {@code dp} density-independent pixels in pixels. */
    public int dp(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
