package localization;

/** Gives a screen its texts. */
public final class Localizer {
    private final Texts texts = new Texts();

    public Texts getTexts() {
        return texts;
    }

    public Texts texts() {
        return texts;
    }
}
