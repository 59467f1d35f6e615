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
}
