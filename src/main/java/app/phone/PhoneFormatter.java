package app.phone;

import java.util.function.BiConsumer;

/**
 * Formats the phone number typed into a form for the selected country and hands the result to
 * onFieldChanged as the "phone" field (TaskRunnable 5).
 */
public final class PhoneFormatter {
    public Country country;
    public final BiConsumer<String, String> onFieldChanged;

    public PhoneFormatter(Country country, BiConsumer<String, String> onFieldChanged) {
        this.country = country;
        this.onFieldChanged = onFieldChanged;
    }
}
