package appresources;

import android.content.Context;

import commontexts.CommonTexts;

import strings.Strings;

import texts.ScreenTexts;

/**
 * The texts a screen shows, read from the app's string resources through the Context the screen is
 * shown in. Files name it app.screen.AppResources, app.context/app.orders2/app.wallet.flow/resources
 * .ResourceProvider and app.driver.credit/resources.ScreenResources: all are this one type.
 */
public final class AppResources implements stringsource.StringsProvider {

    public final Context context;

    public AppResources(Context context) {
        this.context = context;
    }

    /** The texts shared by the screens: actions, dialogs, progress. */
    @Override
    public Strings strings() {
        return new Strings(context);
    }

    /** The texts of the permission and settings prompts any screen may show. */
    public CommonTexts commonTexts() {
        return new CommonTexts(context);
    }

    /** The money formatter of the screens (minor units and currency). */
    public app.numberformat.MoneyFormatter amounts() {
        return new app.numberformat.MoneyFormatter();
    }

    /** The money formatter (amounts()). */
    public app.numberformat.MoneyFormatter formatter() {
        return amounts();
    }

    /** The money formatter (amounts()). */
    public app.numberformat.MoneyFormatter moneyFormatter() {
        return amounts();
    }

    /** The month formats of the activity lists, in the screen's language. */
    public app.numberformat.ActivityFormatter activityFormatter() {
        return new app.numberformat.ActivityFormatter(context.getResources().getConfiguration().getLocales().get(0));
    }

    /** The texts of the wallet's account forms. */
    public app.account.AccountState account() {
        return new app.account.AccountState(context);
    }

    /** The number formatter of the screens. */
    public app.numberformat.NumberFormatter numbers() {
        return app.numberformat.NumberFormatter.DEFAULT;
    }

    /** The date and time formats in the screen's language. */
    public app.numberformat.DateFormats dateFormats() {
        return new app.numberformat.DateFormats(context.getResources().getConfiguration().getLocales().get(0));
    }

    /** The plural units of counted things (trips, hours). */
    public Plurals plurals() {
        return new Plurals(context);
    }

    /** Shares (0.95) as percentages ("95%") in the screen's language. */
    public java.text.NumberFormat percentages() {
        return java.text.NumberFormat.getPercentInstance(context.getResources().getConfiguration().getLocales().get(0));
    }

    /** Durations ("2 h 5 min"); the locale given, or the screen's language for null. */
    public Durations durations(java.util.Locale locale) {
        return new Durations(context, locale);
    }

    /** The titles and labels of the individual screens. */
    public ScreenTexts screenTexts() {
        return new ScreenTexts(context);
    }
}
