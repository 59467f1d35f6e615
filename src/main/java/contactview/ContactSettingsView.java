package contactview;

import widget.ActionButton;
import widget.AvatarView;
import widget.IconButton;
import widget.Label;
import widget.TextInput;

/**
 * The widgets of the contact settings form: back button, title, the phone, second phone,
 * password, link and login fields, save and confirm buttons and the avatar.
 */
public class ContactSettingsView {
    public IconButton backButton;
    public Label title;
    public TextInput primaryInput;
    public TextInput secondaryInput;
    public TextInput passwordInput;
    public TextInput linkInput;
    public TextInput loginInput;
    public ActionButton saveButton;
    public ActionButton confirmButton;
    public AvatarView avatar;
    // The profile form's further widgets (the contact settings model picks them, ModelFunction).
    public android.view.View nameInput;
    public android.view.View emailInput;
    public android.view.View licenseInput;
    public android.view.View regionButton;
    public android.view.View regionFlag;
    public android.view.View emergencyRegionButton;
    public android.view.View emergencyRegionFlag;
    public android.view.View emergencyHint;
    public android.view.View deleteAccountButton;
    public android.view.View logoutButton;
    public android.view.View infoLabel;
    public android.view.View avatarButton;
}
