package commontexts;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the prompts any screen may show: location permission, profile notes, amounts.
 * Each text is a string resource of the app, read in the language of the given Context.
 */
public final class CommonTexts {

    public final Context context;

    public CommonTexts(Context context) {
        this.context = context;
    }

    /** The amount field's hint with the currency; without a currency, the plain hint. */
    /** The open-settings action of a system prompt. */
    public String openSettings() {
        return context.getString(com.lanviren.taxi.driver.R.string.text_open_settings_action);
    }

    /** A distance in kilometers, with up to one decimal: "4.5 km". */
    public String distanceText(units.Distance distance) {
        return context.getString(com.lanviren.taxi.driver.R.string.text_distance_km, app.numberformat.NumberFormatter.DEFAULT.formatNumber(distance.kilometers(), 0, 1));
    }

    public String amountHintFor(String currency) {
        if (currency == null) {
            return context.getString(R.string.text_amount_hint);
        }
        return context.getString(R.string.common_amount_hint_for, currency);
    }

    public String attentionMessage() {
        return context.getString(R.string.common_attention_message);
    }

    public String attentionTitle() {
        return context.getString(R.string.common_attention_title);
    }

    public String businessProfileInfo() {
        return context.getString(R.string.common_business_profile_info);
    }

    public String defaultProfileInfo() {
        return context.getString(R.string.common_default_profile_info);
    }

    public String locationPermissionButton() {
        return context.getString(R.string.common_location_permission_button);
    }

    public String locationPermissionDetails() {
        return context.getString(R.string.common_location_permission_details);
    }

    public String locationPermissionMessage() {
        return context.getString(R.string.common_location_permission_message);
    }

    public String locationPermissionTitle() {
        return context.getString(R.string.common_location_permission_title);
    }

    public String maxAmount(String value) {
        return context.getString(R.string.common_max_amount, value);
    }

    public String percentText(String value) {
        return context.getString(R.string.common_percent_text, value);
    }

    /** The action that opens the app's system settings. */
    public String settingsLabel() {
        return openSettings();
    }
}
