package app.profile;

/** The rows of the driver's profile screen, in the order shown; the presenter switches on the ordinals. */
public enum ProfileItem {
    USER_INFO,
    WORK_PROFILE,
    VEHICLE_INFO,
    DOCUMENTS,
    LOGOUT,
    DELETE_ACCOUNT
}
