package texts;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The texts of the two ModePresenter screens (the levels page, contact manager), in the Context's language. */
public final class ModeSource {
    public final Context context;

    public ModeSource(Context context) {
        this.context = context;
    }

    public String modeTitle() {
        return context.getString(R.string.text_mode_title);
    }

    public String settingsTitle() {
        return context.getString(R.string.text_contact_settings_title);
    }

    public String settingsBody() {
        return context.getString(R.string.text_contact_settings_body);
    }

    public String settingsFooter() {
        return context.getString(R.string.text_contact_settings_footer);
    }
}
