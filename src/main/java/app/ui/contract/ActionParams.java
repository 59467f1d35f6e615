package app.ui.contract;

import actions.ActionListener;

/**
 * Key, value and listener are stored as given, without validation.
 */
public final class ActionParams {

    public final String key;
    public final String value;
    public final ActionListener listener;
    /** The user's info as the contact settings show it (AccountEditEvent.SHOW_USER_INFO). */
    public String name, email;
    public app.image.Avatar avatar;

    public ActionParams(String str, String str2, ActionListener actionListener) {
        this.key = str;
        this.value = str2;
        this.listener = actionListener;
    }
}
