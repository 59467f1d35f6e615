package services;

import android.content.Context;

import app.numberformat.NumberFormatter;

import strings.Strings;

/** The app-wide helpers a presenter uses: texts in the app's language and the number formatter. */
public class AppServices {
    private final Strings strings;
    private final NumberFormatter numberFormatter;

    public AppServices(Context context) {
        this(new Strings(context), NumberFormatter.DEFAULT);
    }

    public AppServices(Strings strings, NumberFormatter numberFormatter) {
        this.strings = strings;
        this.numberFormatter = numberFormatter;
    }

    public Strings strings() {
        return strings;
    }

    public NumberFormatter numberFormatter() {
        return numberFormatter;
    }
}
