package overlays;

import android.app.Activity;
import android.view.View;

import widget.ViewWidget;

/**
 * The dark overlay of a driver screen, laid over the map while its panel is pulled up. Its value is
 * how far the panel is up, from 0 (down: the overlay is clear and takes no touches) to 1.
 */
public class OverlayWidget extends ViewWidget {
    public final Activity activity;
    public float level;

    public OverlayWidget(Activity activity, View view) {
        super(view);
        this.activity = activity;
    }

    public void setLevel(float level) {
        this.level = Math.max(0f, Math.min(1f, level));
        view.setAlpha(this.level);
        view.setVisibility(this.level > 0f ? View.VISIBLE : View.INVISIBLE);
    }

    /** The value must be a Number: the panel's level. */
    public void setValue(Object value) {
        setLevel(((Number) value).floatValue());
    }
}
