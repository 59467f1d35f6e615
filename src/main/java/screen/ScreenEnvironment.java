package screen;

import localization.Localizer;

/** What a screen builds its view state with: the texts (its view config). */
public final class ScreenEnvironment {
    private final Localizer localizer = new Localizer();

    public Localizer getViewConfig() {
        return localizer;
    }
}
