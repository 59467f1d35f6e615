package eventtypes;

/** What the profile-edit screen (ModePresenter mode 0) asks for: go back, or go on to the main screen. */
public enum ProfileEditAction {
    BACK,
    CONTINUE
}
