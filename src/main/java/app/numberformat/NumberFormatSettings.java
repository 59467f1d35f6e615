package app.numberformat;

import java.util.Locale;
import java.util.Objects;

/**
 * What a number formatter is built for: the locale whose symbols it uses. Settings with the same
 * locale are equal, so one formatter serves them all.
 */
public final class NumberFormatSettings {
    /** The device's locale at the time the class loads. */
    public static final NumberFormatSettings DEFAULT = new NumberFormatSettings(new TokenRecord(Locale.getDefault().toLanguageTag()));

    public final TokenRecord symbols;

    public NumberFormatSettings(TokenRecord symbols) {
        this.symbols = symbols;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberFormatSettings && Objects.equals(this.symbols, ((NumberFormatSettings) other).symbols);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.symbols);
    }
}
