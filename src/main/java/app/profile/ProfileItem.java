package app.profile;

/** The rows of the driver's profile screen, by the ordinals the presenter switches on (its list gives the order shown). */
public enum ProfileItem {
    USER_INFO,
    VEHICLE_INFO,
    DOCUMENTS,
    WORK_PROFILE,
    LOGOUT,
    DELETE_ACCOUNT
}
