package texts;

import android.content.Context;

/** The screen texts in the language the app shows now (current()). */
public final class Localizer {
    public final Context context;

    public Localizer(Context context) {
        this.context = context;
    }

    public ScreenTexts current() {
        return new ScreenTexts(context);
    }
}
