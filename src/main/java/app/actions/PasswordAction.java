package app.actions;

/** The password inputs a screen sends on: the current password and the password of the account to merge. */
public enum PasswordAction {
    INPUT_CURRENT_PASSWORD,
    INPUT_MERGE_PASSWORD
}
