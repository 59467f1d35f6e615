package compat;

import android.view.WindowManager;

/**
 * Window settings that exist from API 30.
 */
public final class WindowParamsApi30 {
    private WindowParamsApi30() {
    }

    /**
     * Lets an overlay window cover the whole screen: the system bars and the display cutout no
     * longer inset it.
     */
    public static void apply(WindowManager.LayoutParams params) {
        params.setFitInsetsTypes(0);
        params.setFitInsetsSides(0);
        params.setFitInsetsIgnoringVisibility(true);
    }
}
