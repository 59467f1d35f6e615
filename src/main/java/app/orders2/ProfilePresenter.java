/*
 * Screen that edits the profile's license, full name and avatar image. Field edits arrive as
 * events and are kept in fields, and onResume fills those fields from the saved profile. SAVE
 * validates the fields, encodes the image and saves a changed copy, or closes the screen when
 * nothing changed. Output to the view goes through send with ProfileCommand values, and bindView
 * builds the form that createView later returns. imageHolder holds the current image and is
 * released whenever it is replaced.
 */
package app.orders2;

import app.di2.AppComponent;
import events.ProfileAction;
import events.ProfileEditEvent;
import app.platform.Icon;
import app.screen.ScreenFeature;
import app.ui.binding.ScreenView;
import app.ui.command.ProfileCommand;
import app.ui2.TransitionType;
import app.util.ImageCodec;
import app.wiring.ImageSource;
import assets.IconSet;
import common.Strings;
import core.AppContext;
import input.FieldView;
import media.ActionListener;
import media.ImageRef;
import model.ProfileData;
import screen.Screen;
import presenter.PickMode;
import profile.ProfileView;
import state.StateData;
import storage.EncodedImage;
import view.ScreenModel;
import core.BaseEvent;
import widget.LabelView;
import java.io.IOException;

public final class ProfilePresenter extends Screen {

    /**
     * The profile passed in through the context data. It is null when none exists yet, and then
     * SAVE builds a new ProfileData.
     */
    public final ProfileData savedProfile;
    public final boolean allowEdit;
    public String fullName;
    public ScreenFeature screen;
    public ActionListener imageHolder = null;
    public String licenseNumber;

    public final TransitionType layoutDirection = TransitionType.LEFT_TO_RIGHT;

    public ProfilePresenter(AppContext context, boolean ready) {
        super(context);
        savedProfile = (ProfileData) getContext().data;
        allowEdit = ready;
        stateFactory = new ScreenStateFactory(18);
    }

    @Override
    public final void onEvent(final BaseEvent action) {
        final ProfileAction actionType = (ProfileAction) ((ProfileEditEvent) action).kind;
        final Object value = action.payload;
        switch(actionType) {
            case SAVE -> {
                // Saving is ignored while the screen is not ready or a load task is still running,
                // so a second save does not start over a pending one.
                if(isReady() && (loadTask == null || loadTask.isDone())) {
                    // A blank or missing license blocks the save, while a blank name is allowed
                    // and is stored as null.
                    if(Strings.nullIfBlank(licenseNumber) == null) {
                        send(ProfileCommand.SHOW_LICENSE_REQUIRED_ERROR, Boolean.TRUE);
                        return;
                    }
                    var data = savedProfile != null ? savedProfile.copy() : new ProfileData();
                    data.fullName = Strings.nullIfBlank(fullName);
                    try {
                        // If encoding throws, data.imageId still holds the value from the copied
                        // profile, so the catch block puts the view back on the stored avatar and
                        // nothing is saved.
                        data.imageId = ImageCodec.encode(imageHolder);
                    }
                    catch(IOException e) {
                        Log.error("Error on load data from avatar imageData.", e);
                        imageHolder = EncodedImage.of(data.imageId);
                        send(ProfileCommand.SET_PROFILE_IMAGE, imageHolder);
                        send(ProfileCommand.SHOW_LOAD_IMAGE_ERROR);
                        return;
                    }
                    data.license = Strings.nullIfBlank(licenseNumber);
                    // Equal toString forms mean nothing changed, so the screen closes as success
                    // without calling save.
                    if(savedProfile != null && data.toString().equals(savedProfile.toString())) {
                        finish(true);
                        return;
                    }
                    save(data, null, null);
                }
            }
            case OBTAIN_IMAGE -> {
                var source = (PickMode) value;
                // Ordinal 0 opens the camera and any other source opens the gallery. The first
                // callback reports success and the last reports a declined permission, and each
                // carries the source back.
                host.imagePicker().pick(
                    source.ordinal() == 0 ? ImageSource.CAMERA : ImageSource.GALLERY,
                    new ImageSourceRunnable(this, source, 0), null,
                    new ImageSourceRunnable(this, source, 1));
            }
            case LICENSE_CHANGED -> licenseNumber = (String) value;
            case NAME_CHANGED -> fullName = (String) value;
            case EXIT   -> finish(false);
            // The permission dialog's "Open settings": the pick is dropped and the app's system page opens.
            case GOTO_APP_SETTINGS -> {
                host.pickRequest.cancel();
                com.lanviren.taxi.driver.DriverApp.getInstance().navigator.openAppSettings();
            }
            // After a failed save: the get-in-touch page with support's contact.
            case CONTACT_SUPPORT -> {
                var actions = ((AppComponent) getContext().holder.component).accountModule.accountActions();
                disposables.add(actions.perform(this, new app.account.ContactRequest(actions, appState().contactInfo, 1), new app.dispatch5.NavigateToActivityConsumer(actions, 15)).start());
            }
            case EDIT_IMAGE  -> send(ProfileCommand.SHOW_EDIT_IMAGE_OPTIONS, imageHolder != null);
            case DELETE_IMAGE -> setImage(null);
        }
    }

    @Override
    public final void setImage(final ImageRef image) {
        // The previous image is released before the field is replaced. Passing null clears the
        // view's image, which is how DELETE_IMAGE works.
        if(imageHolder != null) imageHolder.release();
        send(ProfileCommand.SET_PROFILE_IMAGE, imageHolder = image);
    }

    @Override
    public final void bindView() {
        ScreenModel syncManager = ((AppComponent) getContext().holder.component).getSyncManager();
        F.n_2.c(syncManager);
        ScreenFeature feature = new ScreenFeature(syncManager, 17);
        ProfileView form = (ProfileView) feature.view;
        LabelView backButton = form.backButton;
        IconSet icons = new IconSet(feature.icons);
        backButton.bind(icons.get("ARROW_LEFT"));
        form.titleView.bind(feature.strings().editTitle());
        form.captionView.bind(feature.strings().profileCaption());
        Icon placeholder = icons.get("AVATAR_PLACEHOLDER");
        form.imagePanel.imageView.setPlaceholder(placeholder);
        FieldView licenseField = form.licenseField;
        licenseField.setHint(feature.strings().licenseHint());
        licenseField.setInputType(385);
        FieldView fullNameField = form.fullNameField;
        fullNameField.setHint(feature.strings().fullNameHint());
        fullNameField.setInputType(257);
        // createView returns this field, so bindView must run before createView or the view is
        // null.
        screen = feature;
    }

    @Override
    public final void onResume() {
        super.onResume();
        send(ProfileCommand.ALLOW_EDIT, allowEdit);
        if(savedProfile != null) {
            // Each resume with a saved profile reloads the license, name and image from it, which
            // replaces any unsaved edits held in the fields.
            send(ProfileCommand.SET_LICENSE, this.licenseNumber = savedProfile.license);
            send(ProfileCommand.SET_FULL_NAME, this.fullName = Strings.nullIfBlank(savedProfile.fullName));
            if(imageHolder != null) imageHolder.release();
            send(ProfileCommand.SET_PROFILE_IMAGE,
                imageHolder = EncodedImage.of(savedProfile.imageId));
        }
    }

    @Override
    public final void onAccountConnectionError() {
        send(ProfileCommand.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void onAccountError(final StateData error) {
        send(ProfileCommand.SHOW_UPDATE_ACCOUNT_ERROR, error);
    }

    @Override
    public final ScreenView createView(final ScreenModel model) {
        return screen;
    }

    @Override
    public final TransitionType getLayoutDirection() {
        return layoutDirection == null ? defaultDirection : layoutDirection;
    }
}
