package app.orders2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.auth.AuthFailure;
import app.contact.ContactSettingsAction;
import app.image.Avatar;
import app.phone.PhoneDetails;
import app.session.ProfileSaver;
import app.settings.contact.ContactSettingsPresenter;
import app.ui.binding.BoundView;
import app.ui.command.ActionEvent;
import app.ui.command.LicenseCommand;
import app.ui.contract.AccountEditEvent;
import app.ui.contract.ActionParams;
import app.ui.contract.ListEvent;
import app.ui.screen.ViewHost;

import bratetix.PhoneCodeScreen;

import com.lanviren.taxi.android.presentation.view.BrateTixActivity;
import com.lanviren.taxi.driver.R;

import contactview.ContactSettingsView;

import core.AppContext;
import core.BaseEvent;

import events.LicenseAction;

import icons.IconProvider;

import io.reactivex.rxjava3.core.Observable;

import model.DetailData;
import model.ProfileData;

import platform.PlatformSource;

import screen.ArgumentScreen;
import screen.ScreenOwner;

import services.AppServices;

import app.ui2.TransitionType;

import view.ViewContainer;

import widget.ActionButton;
import widget.AvatarView;
import widget.IconButton;
import widget.ImageWidget;
import widget.Label;
import widget.TextInput;

/**
 * A details page (the driver's contact settings are shown on it: app.numberformat.SwitchSupplier
 * kind 7 attaches their presenter to it). It is opened from a list (SwitchSupplier kind 20) with
 * the data it shows, which of its bars it shows and how it slides in.
 *
 * The page shows the driver's profile as the session keeps it (name, licence, photo: taken or picked
 * by the page's picker, or removed; the phone and the emergency phone, each with its region, picked in the phone-code
 * picker, and the e-mail); Save sends
 * the edits to the backend (ProfileSaver; an empty or malformed phone, a malformed e-mail or emergency phone is told on the form instead), a refusal or a failed connection is told on the form; Log out asks first;
 * Delete account opens the deletion page; once the driver confirmed there, it deletes the account at the backend and
 * signs out.
 */
public class DetailScreen extends ArgumentScreen {
    public final DetailData data;
    /** The toolbar with the back button is shown. */
    public final boolean showToolbar;
    /** Back closes the page. */
    public final boolean backCloses;
    /** The page is shown full screen, over the status bar. */
    public final boolean fullScreen;
    /** The page keeps its state when the activity is recreated. */
    public final boolean keepState;
    /** What owns the page: the handler its work is posted to; set when its view is built. */
    public ScreenOwner owner;
    /** The presenter of the page's form, once its view is built. */
    public ContactSettingsPresenter presenter;
    /** The profile as the driver edits it. */
    private ProfileData edited;
    /** The regions of the phone and of the emergency phone (that of the phone while it has none); null when unknown. */
    private PhoneDetails phoneRegion, emergencyRegion;
    /** The numbers typed in those regions. */
    private String phoneDigits, emergencyDigits;

    public DetailScreen(AppContext appContext, DetailData data, boolean showToolbar, boolean backCloses,
                        boolean fullScreen, TransitionType transition, boolean keepState) {
        super(appContext);
        this.data = data;
        this.showToolbar = showToolbar;
        this.backCloses = backCloses;
        this.fullScreen = fullScreen;
        this.transition = transition;
        this.keepState = keepState;
        this.initializer = ListEvent::new;
    }

    /** The form's widgets in the page, the presenter over them (SwitchSupplier 7), its events and commands. */
    @Override
    public BoundView createView(ViewHost host) {
        Activity page = host.activity;
        ContactSettingsView view = new ContactSettingsView();
        view.backButton = new IconButton(page.findViewById(R.id.contact_settings_back));
        view.title = new Label(page.findViewById(R.id.contact_settings_title));
        view.primaryInput = new TextInput(page.findViewById(R.id.contact_settings_phone));
        view.secondaryInput = new TextInput(page.findViewById(R.id.contact_settings_emergency_phone));
        // The sign-in fields and the confirm button the presenter labels are not on this page.
        view.passwordInput = new TextInput(null);
        view.linkInput = new TextInput(null);
        view.loginInput = new TextInput(null);
        view.confirmButton = new ActionButton(null);
        view.saveButton = new ActionButton(page.findViewById(R.id.contact_settings_save));
        view.avatar = new AvatarView(new ImageWidget(page, R.id.contact_settings_avatar));
        view.nameInput = page.findViewById(R.id.contact_settings_name);
        view.emailInput = page.findViewById(R.id.contact_settings_email);
        view.licenseInput = page.findViewById(R.id.contact_settings_license);
        view.regionButton = page.findViewById(R.id.contact_settings_region);
        view.regionFlag = page.findViewById(R.id.contact_settings_region_flag);
        view.emergencyRegionButton = page.findViewById(R.id.contact_settings_emergency_region);
        view.emergencyRegionFlag = page.findViewById(R.id.contact_settings_emergency_region_flag);
        view.emergencyHint = page.findViewById(R.id.contact_settings_emergency_hint);
        view.deleteAccountButton = page.findViewById(R.id.contact_settings_delete);
        view.logoutButton = page.findViewById(R.id.contact_settings_logout);
        view.infoLabel = page.findViewById(R.id.contact_settings_info);
        view.avatarButton = page.findViewById(R.id.contact_settings_avatar_button);
        owner = new ScreenOwner(new Handler(Looper.getMainLooper()));
        ContactSettingsPresenter form = (ContactSettingsPresenter) new app.numberformat.SwitchSupplier(7, this,
                new ViewContainer(view, new AppServices(page), new IconProvider(page))).get();
        presenter = form;
        if (page instanceof com.lanviren.taxi.android.presentation.view.ContactSettingsActivity) {
            ((app.screen2.ContactSettingsModel) form.model).imagePicker.setSourceObserver(
                    ((com.lanviren.taxi.android.presentation.view.ContactSettingsActivity) page)::pick);
        }
        return new BoundView() {
            @Override
            public Observable<BaseEvent> bind() {
                return form.events;
            }

            @Override
            public void reduce(BaseEvent command) {
                form.handleAction(command);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        if (edited == null) {
            ProfileData kept = (ProfileData) appContext.data;
            edited = kept == null ? new ProfileData() : kept.copy();
            phoneRegion = edited.phone == null ? null : PhoneDetails.of(edited.phone);
            emergencyRegion = edited.sosPhone == null ? phoneRegion : PhoneDetails.of(edited.sosPhone);
            phoneDigits = national(edited.phone, phoneRegion);
            emergencyDigits = national(edited.sosPhone, emergencyRegion);
        }
        sendCommandWithArg(AccountEditEvent.SHOW_BACK_BUTTON, Boolean.TRUE);
        showUserInfo();
        sendCommandWithArg(AccountEditEvent.SET_EMAIL_VISIBLE, Boolean.TRUE);
        sendCommandWithArg(AccountEditEvent.SET_PHONE_CODE, phoneRegion);
        sendCommandWithArg(AccountEditEvent.SET_NATIONAL_NUMBER, phoneDigits);
        sendCommandWithArg(AccountEditEvent.ALLOW_EDIT_PHONE, Boolean.TRUE);
        sendCommandWithArg(AccountEditEvent.SET_EMERGENCY_PHONE_CODE, emergencyRegion);
        sendCommandWithArg(AccountEditEvent.SET_EMERGENCY_NATIONAL_NUMBER, emergencyDigits);
        sendCommandWithArg(AccountEditEvent.ALLOW_EDIT_EMERGENCY_PHONE, Boolean.TRUE);
        sendCommandWithArg(AccountEditEvent.ALLOW_DELETE_PROFILE, Boolean.TRUE);
        sendCommandWithArg(AccountEditEvent.CUSTOM, new ActionEvent(LicenseCommand.ALLOW_LICENSE_EDIT, Boolean.TRUE));
        sendCommandWithArg(AccountEditEvent.CUSTOM, new ActionEvent(LicenseCommand.SET_LICENSE, edited.license));
    }

    /** The number without its region's calling code. */
    private static String national(String number, PhoneDetails region) {
        return number == null || region == null || !number.startsWith("+" + region.callingCode) ? number : region.nationalNumber(number);
    }

    /** The international number of the digits typed in the region; null when none were. */
    private static String international(PhoneDetails region, String digits) {
        return digits == null || digits.isEmpty() ? null : "+" + (region == null ? "" : region.callingCode) + digits;
    }

    /** Whether the international number has a length a number of its calling code can have (libphonenumber). */
    private static boolean possible(String number) {
        return number != null && com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().isPossibleNumber(number, "ZZ");
    }

    /** Opens the phone-code picker on the field's region; the code picked becomes the field's region. */
    private void pickRegion(boolean emergency) {
        PhoneDetails current = emergency ? emergencyRegion : phoneRegion;
        subscriptions.add(screenContext.router.open(this, () -> new PhoneCodeScreen(appContext, current == null ? null : current.isoCode),
                id -> screenContext.router.navigateTo(BrateTixActivity.class, (Integer) id, TransitionType.FROM_BOTTOM)).subscribe(picker -> {
            PlatformSource picked = ((PhoneCodeScreen) picker).picked;
            PhoneDetails region = picked == null ? null : new PhoneDetails(picked.id, String.valueOf(picked.callingCode));
            if (region != null && emergency) {
                edited.sosPhone = international(emergencyRegion = region, emergencyDigits);
                sendCommandWithArg(AccountEditEvent.SET_EMERGENCY_PHONE_CODE, region);
            } else if (region != null) {
                edited.phone = international(phoneRegion = region, phoneDigits);
                sendCommandWithArg(AccountEditEvent.SET_PHONE_CODE, region);
            }
        }));
    }

    private void showUserInfo() {
        ActionParams info = new ActionParams(null, null, null);
        info.email = edited.email;
        info.name = edited.fullName;
        info.avatar = edited.imageId == null ? null : new Avatar("data:image/*;base64," + edited.imageId);
        sendCommandWithArg(AccountEditEvent.SHOW_USER_INFO, info);
    }

    /** What the driver does on the form. */
    @Override
    public void onEvent(BaseEvent event) {
        if (event.type == LicenseAction.LICENSE_CHANGED) {
            edited.license = (String) event.value;
            return;
        }
        switch ((ContactSettingsAction) event.type) {
            case EXIT -> close();
            case NAME_CHANGED -> edited.fullName = (String) event.value;
            case NATIONAL_NUMBER_CHANGED -> edited.phone = international(phoneRegion, phoneDigits = (String) event.value);
            case EMERGENCY_NATIONAL_NUMBER_CHANGED -> edited.sosPhone = international(emergencyRegion, emergencyDigits = (String) event.value);
            case SELECT_REGION, SELECT_EMERGENCY_REGION -> pickRegion(event.type == ContactSettingsAction.SELECT_EMERGENCY_REGION);
            case EMAIL_CHANGED -> edited.email = ((String) event.value).isEmpty() ? null : (String) event.value;
            case SAVE, RETRY_SAVE -> {
                if (edited.fullName == null || edited.fullName.trim().isEmpty()) {
                    sendCommand(AccountEditEvent.SHOW_USER_NAME_ERROR);
                } else if (!possible(edited.phone)) {
                    sendCommand(AccountEditEvent.SHOW_USER_PHONE_ERROR);
                } else if (edited.email != null && !android.util.Patterns.EMAIL_ADDRESS.matcher(edited.email).matches()) {
                    sendCommand(AccountEditEvent.SHOW_USER_EMAIL_ERROR);
                } else if (edited.sosPhone != null && !possible(edited.sosPhone)) {
                    sendCommand(AccountEditEvent.SHOW_EMERGENCY_PHONE_ERROR);
                } else if (edited.license == null || edited.license.isEmpty()) {
                    sendCommandWithArg(AccountEditEvent.CUSTOM, new ActionEvent(LicenseCommand.REQUEST_LICENSE, null));
                } else if (!progressVisible) {
                    save(edited.copy(), null, null);
                }
            }
            case EDIT_AVATAR -> sendCommandWithArg(AccountEditEvent.SHOW_EDIT_AVATAR_OPTIONS, edited.imageId != null);
            case TAKE_PHOTO -> sendCommandWithArg(AccountEditEvent.OBTAIN_IMAGE, media.ImageSource.CAMERA);
            case CHOOSE_FROM_GALLERY -> sendCommandWithArg(AccountEditEvent.OBTAIN_IMAGE, media.ImageSource.GALLERY);
            case SET_IMAGE -> {
                // The photo picked (and cropped) is kept as the profile keeps images: the Base64 of its bytes.
                android.net.Uri photo = android.net.Uri.parse(((Avatar) event.value).url);
                try (java.io.InputStream in = appContext.context.getContentResolver().openInputStream(photo)) {
                    edited.imageId = storage.EncodedImage.ofBytes(in.readAllBytes()).id;
                    showUserInfo();
                } catch (java.io.IOException | RuntimeException e) {
                    sendCommand(AccountEditEvent.SHOW_IMAGE_LOAD_ERROR);
                }
            }
            case REMOVE_PHOTO -> {
                edited.imageId = null;
                showUserInfo();
            }
            case LOGOUT_REQUESTED -> sendCommand(AccountEditEvent.CONFIRM_LOGOUT);
            case LOGOUT -> services.logout();
            case DELETE_ACCOUNT -> {
                // As the profile page's Delete account row: the deletion page; once confirmed there, the backend
                // deletes the account, then the driver is signed out.
                app.di2.AppComponent component = (app.di2.AppComponent) appContext.holder.component;
                app.screen.factory.ScreenContext actions = component.accountModule.accountActions();
                app.api.ProfileService profiles = new app.api.ProfileService((app.network.ApiClient) component.apiClientProvider.get());
                disposables.add(actions.client.request(this, new app.account.requests.AccountRequest(actions, 3),
                                new app.dispatch5.NavigateToActivityConsumer(actions, 11))
                        .map(new app.mapping.DeletionMapper(29)).filter(new app.filters.DeletionFilter(29))
                        .flatMapSingle(confirmed -> profiles.deleteAccount(null))
                        .flatMap(new app.interactors.InteractorMapper(null, 8))
                        .subscribe(deleted -> services.logout(), errorHandler));
            }
            default -> {
            }
        }
    }

    @Override
    public void setProgress(boolean visible) {
        super.setProgress(visible);
        sendCommandWithArg(AccountEditEvent.SHOW_PROGRESS, visible);
    }

    /** The backend refused the edits: its message. */
    @Override
    public void onAccountError(state.StateData error) {
        sendCommandWithArg(AccountEditEvent.SHOW_VERIFICATION_ERROR, new AuthFailure(null, error.message));
    }

    /** The backend was out of reach: the form offers to try again. */
    @Override
    public void onAccountConnectionError() {
        sendCommand(AccountEditEvent.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }
}
