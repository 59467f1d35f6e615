package app.orders2;

/**
 * The side-menu items the driver can pick (the payload of MenuAction.SELECT_MENU_ITEM, read by
 * MainMenuScreen by ordinal): each of the first seven opens its screen, the last runs the search
 * of recommended accounts. The order is what MainMenuScreen's switch reads.
 */
public enum MenuItem {
    /** The driver's profile (list page from the bottom). */
    PROFILE,
    /** The floating button page. */
    FLOATING_BUTTON,
    /** The driver ladder. */
    LADDER,
    /** The credit info. */
    CREDIT,
    /** The recent jobs. */
    RECENT_JOBS,
    /** The profile settings (list page). */
    SETTINGS,
    /** The feedback topics. */
    FEEDBACK,
    /** Searches the recommended accounts with the menu's search text. */
    RECOMMENDED_ACCOUNTS
}
