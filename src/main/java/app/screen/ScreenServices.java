package app.screen;

import android.content.Context;
import android.widget.Toast;

import appresources.AppResources;

import com.lanviren.taxi.driver.R;


/**
 * What the screens built by ScreenFeature read beside their view state: their texts (the set time,
 * time check and amount screens), the number and time formatting, the spacing of their layouts and
 * short messages shown over the screen. Callers reach it as ScreenFeature.services(), formatter(),
 * textProvider, styles() and view().
 */
public final class ScreenServices {
    public final AppResources resources;
    public final Context context;

    public ScreenServices(AppResources resources) {
        this.resources = resources;
        this.context = resources.context;
    }

    /** The texts of the screen itself (textProvider.texts()). */
    public ScreenServices texts() {
        return this;
    }

    public String setTimeTitle() {
        return context.getString(R.string.text_set_time_title);
    }

    public String minutesHint() {
        return context.getString(R.string.text_minutes_hint);
    }

    public String setTimeLabel() {
        return context.getString(R.string.text_set_time_label);
    }

    public String openSettingsLabel() {
        return context.getString(R.string.text_open_settings_action);
    }

    public String amountTitle() {
        return context.getString(R.string.text_amount_title);
    }

    /** The number formatter of the screens (plain integers, signed changes). */
    public app.numberformat.NumberFormatter numberFormatter() {
        return resources.numbers();
    }

    /** The device's current time, as the session's formatter writes it. */
    public String currentTime() {
        return app.time.TimeUtils.formatTime(System.currentTimeMillis());
    }

    /** A layout spacing step in pixels: n times 8 dp. */
    public int spacing(int steps) {
        return Math.round(steps * 8 * context.getResources().getDisplayMetrics().density);
    }

    /** Padding as the view state's properties take it: {horizontal, vertical} in pixels. */
    public int[] padding(int horizontal, int vertical) {
        return new int[] {horizontal, vertical};
    }

    /** Shows the text briefly over the screen and returns it. */
    public String showText(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        return text;
    }
}
