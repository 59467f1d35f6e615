package app.factory;

import android.net.Uri;

import app.image.Avatar;

import contactview.ContactSettingsView;

import java.util.function.Function;

/**
 * The selectors of the contact settings model: each kind picks one widget (its android View) from
 * the ContactSettingsView the presenter shows. Kinds 0 to 3 are the form's own parts (back button,
 * save button, and the title, over which dialogs and progress are shown), 11 to 26 the fields
 * createModel builds. Kind 27 is no selector: it turns a picked image (a uri, or the picker's
 * app.platform.PhotoSource) into the avatar.
 */
public final class ModelFunction implements Function {

    public final int kind;

    public ModelFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 27) {
            if (value instanceof app.platform.PhotoSource) {
                return new Avatar(((app.platform.PhotoSource) value).uri.toString());
            }
            return value instanceof Avatar ? value : new Avatar(value instanceof Uri ? value.toString() : String.valueOf(value));
        }
        ContactSettingsView view = (ContactSettingsView) value;
        switch (kind) {
            case 0:
                return view.backButton.view;
            case 1:
                return view.saveButton.view;
            case 2:
            case 3:
                return view.title.view;
            case 11:
                return view.licenseInput;
            case 12:
                return view.regionButton;
            case 13:
                return view.regionFlag;
            case 14:
                return view.primaryInput.view;
            case 15:
                return view.nameInput;
            case 16:
                return view.emailInput;
            case 17:
                return view.emergencyRegionButton;
            case 18:
                return view.emergencyRegionFlag;
            case 19:
                return view.secondaryInput.view;
            case 20:
                return view.emergencyHint;
            case 21:
                return view.deleteAccountButton;
            case 22:
                return view.logoutButton;
            case 23:
            case 25:
                return view.avatar.image;
            case 24:
                return view.infoLabel;
            case 26:
                return view.avatarButton;
            default:
                throw new IllegalStateException("No contact settings widget of kind " + kind);
        }
    }
}
