package widgets;

import android.app.Activity;

import model.ThemeStyle;

/**
 * Binds an activity's theme to a theme style: a style that needs another theme re-creates the
 * activity with it.
 */
public abstract class StyledWidget {
    public final Activity activity;
    /** The theme the activity has now. */
    public int themeId;

    public StyledWidget(Activity activity, int defaultThemeId) {
        this.activity = activity;
        this.themeId = defaultThemeId;
    }

    /** The theme resource for {@code style}. */
    public abstract int themeFor(ThemeStyle style);

    /** The value must be a ThemeStyle. */
    public void setValue(Object value) {
        int theme = themeFor((ThemeStyle) value);
        if (theme != themeId) {
            themeId = theme;
            activity.setTheme(theme);
            activity.recreate();
        }
    }
}
