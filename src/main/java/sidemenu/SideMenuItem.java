package sidemenu;

/** The fixed items of the driver's side menu, in the order they are shown. */
public enum SideMenuItem {
    PROFILE,
    LADDER,
    CREDIT,
    RECENT_JOBS,
    SETTINGS,
    FEEDBACK,
    UPDATE_AVAILABLE
}
