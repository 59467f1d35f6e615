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

    /** The titles and labels of the individual screens. */
    public ScreenTexts screenTexts() {
        return new ScreenTexts(context);
    }
}
