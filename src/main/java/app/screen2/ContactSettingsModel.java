/*
 * Holds the components of the contact settings screen. Four of them are final and made in the
 * constructor, each given this model and its own ModelFunction index from 0 to 3. The rest are
 * public, non-final fields that stay null until something outside this class assigns them.
 */
package app.screen2;

import app.factory.ModelFunction;
import app.ui.model.ButtonComponent;
import app.ui.model.Component;
import app.ui.model.DialogHost;
import app.ui.model.IconComponent;
import app.ui.model.ImageComponent;
import app.ui.model.ImagePicker;
import app.ui.model.LabelComponent;
import app.ui.model.ScreenModel;
import app.ui.model.TextField;
import app.ui.view.ProgressView;

import binding.PresenterHost;

/**
 * The model of the contact settings (profile) screen. The back button, save button, dialogs and
 * progress are built here; ContactSettingsPresenter.createModel builds the fields.
 */
public final class ContactSettingsModel extends ScreenModel {

    public final Component exitButton;
    public final ButtonComponent saveButton;
    public final DialogHost dialogs;
    public final ProgressView progress;
    /**
     * These fields start as null, so any code that reads them before they are assigned gets null.
     */
    public TextField licenseField;
    public LabelComponent infoLabel;
    public ImageComponent avatarImage;
    public ButtonComponent avatarButton;
    public ButtonComponent regionButton;
    public IconComponent regionFlag;
    public TextField phoneField;
    public TextField nameField;
    public TextField emailField;
    public ButtonComponent emergencyRegionButton;
    public IconComponent emergencyRegionFlag;
    public TextField emergencyPhoneField;
    public Component emergencyHint;
    public ButtonComponent deleteAccountButton;
    public ButtonComponent logoutButton;
    public ImagePicker imagePicker;

    public ContactSettingsModel(PresenterHost host) {
        // super(host) must run first, so each component below receives a model whose base state is
        // already set.
        super(host);
        this.exitButton = new Component(this, new ModelFunction(0));
        this.saveButton = new ButtonComponent(this, new ModelFunction(1));
        this.dialogs = new DialogHost(this, new ModelFunction(2));
        this.progress = new ProgressView(this, new ModelFunction(3));
    }
}
