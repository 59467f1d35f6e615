package fallback;

/**
 * The texts of the item types whose texts come from the address rather than from the item
 * (app.util.AppUtils: ordinals 9 and 11 the fallback ones, 10 the alternate ones).
 */
public interface ItemFallback {
    String fallbackTitle();

    String alternateTitle();

    String fallbackSubtitle();

    String alternateSubtitle();
}
