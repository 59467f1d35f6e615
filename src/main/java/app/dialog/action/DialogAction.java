package app.dialog.action;

import app.contact.ContactSettingsAction;
import app.ui.contract.ListEvent;

import java.util.function.Supplier;

/**
 * The event of a contact settings dialog button, by kind: 22 retries saving the profile, 23 opens
 * the app's system settings, 24 takes a photo with the camera, 25 logs out, 26 picks a photo from
 * the gallery, 27 removes the photo.
 */
public final class DialogAction implements Supplier {

    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 22:
                return new ListEvent(ContactSettingsAction.RETRY_SAVE, null);
            case 23:
                return new ListEvent(ContactSettingsAction.OPEN_APP_SETTINGS, null);
            case 24:
                return new ListEvent(ContactSettingsAction.TAKE_PHOTO, null);
            case 25:
                return new ListEvent(ContactSettingsAction.LOGOUT, null);
            case 26:
                return new ListEvent(ContactSettingsAction.CHOOSE_FROM_GALLERY, null);
            case 27:
                return new ListEvent(ContactSettingsAction.REMOVE_PHOTO, null);
            default:
                throw new IllegalStateException("No dialog action of kind " + kind);
        }
    }
}
