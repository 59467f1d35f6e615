/*
 * Carries what one level's card is drawn from, all set once in the constructor: three standing
 * flags, display texts, and two lists (details and requirements), with a label for the second.
 */
package levels;

import java.util.List;

/** One level's card on the levels screen. */
public final class LevelItem {
    public final boolean passed;
    public final boolean top;
    public final boolean current;
    public final String stateText;
    public final String numberText;
    public final String badgeText;
    public final List details;
    public final String heading;
    public final String subheading;
    public final List requirements;
    public final String requirementsLabel;

    /**
     * Arguments are stored as given with no checks, so null texts or lists reach the card
     * unchanged, and the lists are kept by reference, not copied.
     */
    public LevelItem(boolean passed, boolean top, boolean current, String stateText, String numberText, String badgeText,
            List details, String heading, String subheading, List requirements, String requirementsLabel) {
        this.passed = passed;
        this.top = top;
        this.current = current;
        this.stateText = stateText;
        this.numberText = numberText;
        this.badgeText = badgeText;
        this.details = details;
        this.heading = heading;
        this.subheading = subheading;
        this.requirements = requirements;
        this.requirementsLabel = requirementsLabel;
    }
}
