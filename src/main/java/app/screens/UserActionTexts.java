package app.screens;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The texts that screens and their holders put in front of the user (ObjectFactory kinds 3, 4, 6,
 * 16, 17 and 24), read from the app's string resources in the language of the given Context.
 */
public final class UserActionTexts {

    public final Context context;

    public UserActionTexts(Context context) {
        this.context = context;
    }

    /** The notice of the demo page of the registration (ObjectFactory 16). */
    public String demoText() {
        return context.getString(R.string.text_demo_mode);
    }

    /** The notice of the registration's progress page (ObjectFactory 17). */
    public String progressText() {
        return context.getString(R.string.text_registration_progress);
    }

    /** The label of the server address a url manager stands for (ObjectFactory 3). */
    public String urlManagerText() {
        return context.getString(R.string.text_server_address);
    }

    /** The notice shown while a url session connects (ObjectFactory 4). */
    public String urlSessionText() {
        return context.getString(R.string.text_connecting_to_server);
    }

    /** The notice shown while a page's presenter is prepared from its arguments (ObjectFactory 6). */
    public String presenterText() {
        return context.getString(R.string.text_preparing_screen);
    }

    /** The text of the ongoing notification of the foreground service (ObjectFactory 24). */
    public String notificationText() {
        return context.getString(R.string.text_foreground_notification);
    }
}
