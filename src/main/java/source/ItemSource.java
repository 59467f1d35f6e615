package source;

/**
 * The texts an item shows, by its type (item.ItemType, ordinals 0-13; app.util.AppUtils picks one).
 * Types without a title of their own (ordinals 6, 9, 10, 11) take theirs from fallback.ItemFallback.
 */
public interface ItemSource {
    String titleForFirstType();

    String titleForSecondType();

    String titleForThirdType();

    String titleForFourthType();

    String titleForFifthType();

    String titleForSixthType();

    String titleForEighthType();

    String titleForNinthType();

    String titleForThirteenthType();

    String titleForFourteenthType();

    /** The subtitle of ordinals 0, 2, 3 and 12. */
    String commonSubtitle();

    /** The subtitle of ordinal 1. */
    String subtitleForSecondType();

    /** The subtitle of ordinals 6, 7 and 8. */
    String groupSubtitle();
}
