package app.numberformat;

import model.UrlConfig;

import strings.Strings;

/** URL settings with the texts and the number formatter they are formatted with. */
public final class UrlManager {
    public final UrlConfig config;
    public final Strings strings;
    public final NumberFormatter numberFormatter;

    public UrlManager(UrlConfig config, Strings strings, NumberFormatter numberFormatter) {
        this.config = config;
        this.strings = strings;
        this.numberFormatter = numberFormatter;
    }
}
