package compat;

import android.content.Context;

/**
 * Colors of the context's resources, read with the context's own theme.
 */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
