/*
 * Builds and drives a contact settings screen: createModel creates a ContactSettingsModel with its
 * fields, buttons, icons, label and image picker, and createBindings turns user activity on those
 * components into one merged Observable of events. Incoming events come back through handleAction,
 * which splits them: CUSTOM events carry a LicenseCommand that controls the license field, the
 * contactsEnabled flag and an upgrade message, while all other events go to applyUpdate.
 * applyUpdate picks a branch by the AccountEditEvent ordinal and changes component text,
 * visibility, enabled state or errors, or shows a dialog or progress. createBindings reads the
 * components stored on the inherited model, so that model must already hold them. The only state
 * this class keeps itself is contactsEnabled, which handleAction checks before enabling the email
 * or phone inputs.
 */
package app.settings.contact;

import driver.bubble.EventSupplier;

import app.ui.contract.AccountEditEvent;
import app.ui.contract.ActionParams;
import app.ui.contract.ListEvent;
import app.ui.contract.StateBundle;

import binding.ButtonBinding;

import app.ui.command.ActionEvent;
import app.ui.command.LicenseCommand;

import app.ui2.ButtonStyle;
import app.ui2.TransitionConfig;

import app.ui.action.ActionBinder;

import app.screen2.ContactInputHandler;
import app.screen2.ContactSettingsModel;
import app.screen2.EventMapper;

import app.urls.ActionStore;

import app.util.AppUtils;

import app.model.RequestData;
import app.model.StateData;

import app.auth.AuthFailure;

import app.contact.ContactSettingsAction;

import app.dialog.ActionInfo;
import app.dialog.DialogBuilder;
import app.dialog.DialogSpec;

import app.dialog.action.DialogAction;

import app.dispatch.Dispatcher;

import core.BaseEvent;
import app.event.PresenterContext;

import app.factory.ModelFunction;

import app.format.PhoneFormatter;

import app.image.Avatar;

import app.mapping.InputFunctions;

import app.phone.PhoneDetails;

import app.presenter.BasePresenter;
import media.ImageSource;
import app.presenter.ImageSourceObserver;

import app.progress.ProgressMessage;

import strings.Strings;

import app.ui.model.ButtonComponent;
import app.ui.model.Component;
import app.ui.model.DialogHost;
import app.ui.model.IconComponent;
import app.ui.model.ImageComponent;
import app.ui.model.ImagePicker;
import app.ui.model.LabelComponent;
import app.ui.model.ScreenModel;
import app.ui.model.TextField;

import app.ui.view.DialogView;
import app.ui.view.InputView;
import app.ui.view.ProgressView;
import app.ui.view.ValueView;

import events.LicenseAction;

import io.reactivex.rxjava3.core.Observable;



import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Presenter for the contact settings screen; contactsEnabled persists across events and limits
 * later enable requests for the email and phone inputs.
 */
public final class ContactSettingsPresenter extends BasePresenter {

    //email and phone switches can only be turned on while this is set
    public boolean contactsEnabled;

    /**
     * Wires the model's components to the events handled by this presenter.
     */
    @Override
    public final Observable createBindings() {
        //switches, buttons, and labels
        ActionStore builder = new ActionStore(this, new EventMapper(0));
        // Casting fails with ClassCastException if the inherited model is any other ScreenModel
        // type, and every binding below reads its components from this cast.
        ContactSettingsModel entry = (ContactSettingsModel) model;
        //handle the exit button.
        builder.bindClick(entry.exitButton, ContactSettingsAction.EXIT);
        //handle the submission
        builder.bindClick(entry.saveButton, ContactSettingsAction.SAVE);
        //avatar change
        ImageComponent avatarImage = entry.avatarImage;
        // The avatar image and the avatar button share one action constant, so tapping either one
        // emits the same EDIT_AVATAR event.
        ContactSettingsAction editAvatar = ContactSettingsAction.EDIT_AVATAR;
        builder.bindClick(avatarImage, editAvatar);
        builder.bindClick(entry.avatarButton, editAvatar);
        //name changes
        builder.bindInput(entry.nameField, ContactSettingsAction.NAME_CHANGED, new ContactInputHandler(this, 3));
        //handle the inputs generically.
        PublishSubject nameActions = entry.nameField.editorActions;
        // Editor actions from the name field go through a filter and then a map, each given by
        // InputFunctions with its own selector; onAssembly lets any installed RxJava assembly hook
        // wrap the operator, as the public operator methods do.
        Observable nameFiltered = RxJavaPlugins.onAssembly(new ObservableFilter(nameActions, new InputFunctions(20)));
        // Adding the mapped stream to the builder makes its items part of the Observable returned
        // by build(), alongside the click and input bindings.
        builder.add(RxJavaPlugins.onAssembly(new ObservableMap(nameFiltered, new InputFunctions(21))));
        //region selection
        builder.bindClick(entry.regionButton, ContactSettingsAction.SELECT_REGION);
        //phone number changes
        builder.bindInput(entry.phoneField, ContactSettingsAction.NATIONAL_NUMBER_CHANGED, new ContactInputHandler(this, 0));
        //handle the inputs generically.
        PublishSubject phoneActions = entry.phoneField.editorActions;
        // The phone field uses the same filter-then-map pattern as the name field, with its own
        // pair of selectors.
        Observable phoneFiltered = RxJavaPlugins.onAssembly(new ObservableFilter(phoneActions, new InputFunctions(22)));
        builder.add(RxJavaPlugins.onAssembly(new ObservableMap(phoneFiltered, new InputFunctions(23))));
        //email changes
        builder.bindInput(entry.emailField, ContactSettingsAction.EMAIL_CHANGED, new ContactInputHandler(this, 1));
        //handle the inputs generically.
        PublishSubject emailActions = entry.emailField.editorActions;
        // The email field follows the same pattern with the next pair of selectors.
        Observable emailFiltered = RxJavaPlugins.onAssembly(new ObservableFilter(emailActions, new InputFunctions(24)));
        builder.add(RxJavaPlugins.onAssembly(new ObservableMap(emailFiltered, new InputFunctions(25))));
        //emergency region selection
        builder.bindClick(entry.emergencyRegionButton, ContactSettingsAction.SELECT_EMERGENCY_REGION);
        //emergency phone number changes
        builder.bindInput(entry.emergencyPhoneField, ContactSettingsAction.EMERGENCY_NATIONAL_NUMBER_CHANGED, new ContactInputHandler(this, 2));
        //handle the inputs generically.
        PublishSubject emergencyActions = entry.emergencyPhoneField.editorActions;
        // The emergency phone field repeats the pattern, so each of the four text fields has one
        // filtered and mapped editor-action stream.
        Observable emergencyFiltered = RxJavaPlugins.onAssembly(new ObservableFilter(emergencyActions, new InputFunctions(26)));
        builder.add(RxJavaPlugins.onAssembly(new ObservableMap(emergencyFiltered, new InputFunctions(27))));
        //delete accounts
        builder.bindClick(entry.deleteAccountButton, ContactSettingsAction.DELETE_ACCOUNT);
        //logouts
        builder.bindClick(entry.logoutButton, ContactSettingsAction.LOGOUT_REQUESTED);
        //images
        builder.bindResult(entry.imagePicker.results, ContactSettingsAction.SET_IMAGE, new ModelFunction(27));
        //dialog events
        builder.add(entry.dialogs.events);
        //finish creating the bindings
        Observable out = builder.build();

        // The license field is bound in a second ActionStore with a different EventMapper, because
        // its action is a LicenseAction rather than a ContactSettingsAction.
        ActionStore licensing = new ActionStore(this, new EventMapper(22));
        // The license input uses its own ContactInputHandler selector, separate from the four
        // selectors used for the other text fields.
        licensing.bindInput(entry.licenseField, LicenseAction.LICENSE_CHANGED, new ContactInputHandler(this, 4));
        // merge subscribes to both streams and passes on items from either as they arrive; it
        // completes only after both complete, and an error from either one ends the merged stream.
        return Observable.merge(out, licensing.build());
    }

    /**
     * Creates the model and all of its components.
     * <p>
     * The license field and the info label start inactive.
     */
    @Override
    public final ScreenModel createModel() {
        // Each component below is given the new model as its owner and a ModelFunction with its
        // own selector.
        ContactSettingsModel entry = new ContactSettingsModel(this);
        // The chained assignment stores the field on the model and keeps a local reference so it
        // can be deactivated at the end.
        TextField licenseField = entry.licenseField = entry.textField(new ModelFunction(11));
        // The info label is created directly as a LabelComponent rather than through textField,
        // and is kept locally for the same reason as the license field.
        LabelComponent infoLabel = entry.infoLabel = new LabelComponent(entry, new ModelFunction(24));
        //avatar image
        entry.avatarImage = new ImageComponent(entry, new ModelFunction(25));
        // The avatar button's label is set later in applyUpdate case 3, depending on whether an
        // avatar exists.
        entry.avatarButton = new ButtonComponent(entry, new ModelFunction(26));
        //phone number
        entry.regionButton = new ButtonComponent(entry, new ModelFunction(12));
        // The region flag is filled together with the region button text in applyUpdate case 11.
        entry.regionFlag = new IconComponent(entry, new ModelFunction(13));
        entry.phoneField = entry.textField(new ModelFunction(14));
        //name and email
        entry.nameField = entry.textField(new ModelFunction(15));
        entry.emailField = entry.textField(new ModelFunction(16));
        //emergency phone number
        entry.emergencyRegionButton = new ButtonComponent(entry, new ModelFunction(17));
        entry.emergencyRegionFlag = new IconComponent(entry, new ModelFunction(18));
        entry.emergencyPhoneField = entry.textField(new ModelFunction(19));
        // The emergency hint is a plain Component; applyUpdate case 16 changes its visibility
        // together with the emergency phone controls.
        entry.emergencyHint = new Component(entry, new ModelFunction(20));
        //delete account
        entry.deleteAccountButton = new ButtonComponent(entry, new ModelFunction(21));
        //logout
        entry.logoutButton = new ButtonComponent(entry, new ModelFunction(22));
        //saved images
        entry.imagePicker = new ImagePicker(entry, new ModelFunction(23));
        // Both components are deactivated only after every component has been created and
        // assigned.
        infoLabel.setActive(false);
        licenseField.setActive(false);
        return entry;
    }

    /**
     * Handles events from the user interface.
     *
     * @param action the event to handle
     */
    @Override
    public final void handleAction(BaseEvent action) {
        // Every action is treated as a ListEvent, and any other type fails with
        // ClassCastException.
        ListEvent event = (ListEvent) action;
        Enum type = event.type;
        Object value = event.value;
        // CUSTOM events wrap an ActionEvent whose type is a LicenseCommand, and its ordinal picks
        // the branch below.
        if (type == AccountEditEvent.CUSTOM) {
            BaseEvent command = (ActionEvent) value;
            int ordinal = ((LicenseCommand) command.type).ordinal();
            ScreenModel screenModel = model;
            Object commandValue = command.value;
            switch (ordinal) {
                // Ordinal 0 shows or hides the license field using the boolean carried in the
                // command.
                case 0: {
                    Component licenseField = ((ContactSettingsModel) screenModel).licenseField;
                    licenseField.visible.set((Boolean) commandValue);
                    break;
                }
                // Ordinal 1 only stores the flag; it does not change email or phone fields that
                // are already enabled, only the enable requests handled after it.
                case 1:
                    contactsEnabled = (Boolean) commandValue;
                    break;
                // Ordinal 2 replaces the license field text with the string carried in the
                // command.
                case 2:
                    ((ContactSettingsModel) screenModel).licenseField.setText((String) commandValue);
                    break;
                // Ordinal 3 ignores the command value and sets a fixed license error text.
                case 3:
                    ((ContactSettingsModel) screenModel).licenseField.setError(services.licenseStrings().licenseError());
                    break;
                // Ordinal 4 shows the upgrade message with a null title and one primary dismiss
                // button; EventSupplier(18) is the same supplier used for every dismiss and cancel
                // button in this class.
                case 4: {
                    DialogHost dialogs = ((ContactSettingsModel) screenModel).dialogs;
                    EventSupplier dismiss = new EventSupplier(18);
                    String label = services.strings().dismissLabel();
                    ActionBinder binder = new ActionBinder(dismiss, new TransitionConfig(label, ButtonStyle.PRIMARY));
                    Dispatcher.showMessage(null, services.licenseStrings().upgradeMessage(), binder, dialogs);
                    break;
                }
                // Any other LicenseCommand ordinal is ignored.
                default:
                    break;
            }
        } else {
            // Non-CUSTOM events must have an AccountEditEvent type, or the cast fails.
            int ordinal = ((AccountEditEvent) type).ordinal();
            // The requested value is ANDed with contactsEnabled and sent again as
            // SET_EMAIL_ENABLED; for example, true while contactsEnabled is false becomes false,
            // so the email input stays disabled.
            if (ordinal == 7) {
                boolean selected = (Boolean) value;
                //only enabled while contacts are enabled
                applyUpdate(new ListEvent(AccountEditEvent.SET_EMAIL_ENABLED, selected && contactsEnabled));
            } else if (ordinal == 8) {
                boolean selected = (Boolean) value;
                //only enabled while contacts are enabled
                applyUpdate(new ListEvent(AccountEditEvent.SET_PHONE_ENABLED, selected && contactsEnabled));
            } else {
                // All other events reach applyUpdate unchanged.
                applyUpdate(event);
            }
        }
    }

    /**
     * Applies a single update event to the model.
     *
     * @param event the event with a tag and new value
     */
    public final void applyUpdate(ListEvent event) {
        // The AccountEditEvent ordinal picks the case, and each case casts the value to the type
        // it expects; a value of the wrong type fails with ClassCastException.
        int ordinal = ((AccountEditEvent) event.type).ordinal();
        // The primary style is used for the single button in the message dialogs of cases 4, 6 and
        // 25.
        ButtonStyle primary = ButtonStyle.PRIMARY;
        ScreenModel screenModel = model;
        Object value = event.value;
        switch (ordinal) {
            // Case 0 shows or hides the exit button.
            case 0: {
                Component exitButton = ((ContactSettingsModel) screenModel).exitButton;
                exitButton.visible.set((Boolean) value);
                break;
            }
            // Case 1 switches the exit button between close and back: true gives the CROSS icon
            // with the close description, false gives ARROW_LEFT with the back description; a null
            // value throws NullPointerException on booleanValue.
            case 1: {
                ContactSettingsModel binding = (ContactSettingsModel) screenModel;
                ValueView exitButton = binding.exitButton;
                Boolean closing = (Boolean) value;
                String iconName = closing.booleanValue() ? "CROSS" : "ARROW_LEFT";
                exitButton.setValue(this.icons.get(iconName));
                binding.exitButton.setDescription(closing.booleanValue() ? services.strings().closeDescription() : services.strings().backDescription());
                break;
            }
            // Case 2 sets the info label's visibility and, whatever the value, sets its text
            // again.
            case 2: {
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                Component infoLabel = entry.infoLabel;
                infoLabel.visible.set((Boolean) value);
                entry.infoLabel.setValue(services.strings().infoText());
                break;
            }
            // Case 3 fills name, email and avatar from ActionParams and clears the name and email
            // errors, so errors from an earlier attempt do not remain.
            case 3: {
                ActionParams params = (ActionParams) value;
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.nameField.setText(params.name);
                entry.nameField.setError(null);
                entry.emailField.setText(params.email);
                entry.emailField.setError(null);
                ValueView avatarImage = entry.avatarImage;
                Avatar avatar = params.avatar;
                avatarImage.setValue(avatar);
                //update the avatar button
                if (avatar == null) {
                    entry.avatarButton.setValue(services.strings().addPhotoLabel());
                    break;
                }
                entry.avatarButton.setValue(services.strings().changePhotoLabel());
                break;
            }
            // Case 4 reports a failed request; the state ordinal chooses where the text from
            // PhoneFormatter.describe appears, and that text is built the same way in every
            // branch.
            case 4: {
                StateBundle bundle = (StateBundle) value;
                int status = bundle.state.ordinal();
                RequestData error = bundle.event;
                StateData state = bundle.state;
                switch (status) {
                    // States 1, 3 and 12 show the message as an error on the phone field.
                    case 1:
                    case 3:
                    case 12:
                        ((ContactSettingsModel) screenModel).phoneField.setError(PhoneFormatter.describe(services.strings(), state, error));
                        break;
                    // These states show the message in a dialog with a null title and a single
                    // primary OK button instead of on a field.
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 19: {
                        EventSupplier dismiss = new EventSupplier(18);
                        String label = services.strings().okLabel();
                        ActionBinder binder = new ActionBinder(dismiss, new TransitionConfig(label, primary));
                        String message = PhoneFormatter.describe(services.strings(), state, error);
                        ActionInfo info = new ActionInfo(null, message, binder);
                        ((ContactSettingsModel) screenModel).dialogs.show(info);
                        break;
                    }
                    // States 4, 5 and 13 show the message on the email field.
                    case 4:
                    case 5:
                    case 13:
                        ((ContactSettingsModel) screenModel).emailField.setError(PhoneFormatter.describe(services.strings(), state, error));
                        break;
                    // State 18 shows the message on the name field, and states not listed show
                    // nothing.
                    case 18:
                        ((ContactSettingsModel) screenModel).nameField.setError(PhoneFormatter.describe(services.strings(), state, error));
                        break;
                    default:
                        break;
                }
                break;
            }
            // Case 5 shows a confirmation dialog with a cancel button and a confirm button bound
            // to DialogAction(22).
            case 5: {
                Strings strings = services.strings();
                DialogView dialogs = ((ContactSettingsModel) screenModel).dialogs;
                DialogBuilder builder = new DialogBuilder(3);
                builder.setCancelButton(new EventSupplier(18), strings.cancelLabel());
                builder.title = strings.confirmTitle();
                builder.message = strings.confirmMessage();
                builder.addButton(new DialogAction(22), strings.confirmLabel());
                dialogs.show(builder.build());
                break;
            }
            // Case 6 shows a notice dialog with a title, a message and one OK button.
            case 6: {
                Strings strings = services.strings();
                EventSupplier dismiss = new EventSupplier(18);
                String label = services.strings().okLabel();
                ActionBinder binder = new ActionBinder(dismiss, new TransitionConfig(label, primary));
                String title = strings.noticeTitle();
                String message = strings.noticeMessage();
                ActionInfo info = new ActionInfo(title, message, binder);
                ((ContactSettingsModel) screenModel).dialogs.show(info);
                break;
            }
            case 7: {
                Component emailField = ((ContactSettingsModel) screenModel).emailField;
                emailField.enabled.set((Boolean) value);
                break;
            }
            // Case 8 uses one flag for the phone field and the region button, so the region cannot
            // be picked while the number is disabled.
            case 8: {
                Boolean enabled = (Boolean) value;
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.phoneField.enabled.set(enabled);
                entry.regionButton.enabled.set(enabled);
                break;
            }
            case 9: {
                Component emailField = ((ContactSettingsModel) screenModel).emailField;
                emailField.visible.set((Boolean) value);
                break;
            }
            // Case 10 ignores the value and always requests focus for the email field.
            case 10: {
                InputView emailField = ((ContactSettingsModel) screenModel).emailField;
                emailField.focusRequest.set(Boolean.TRUE);
                break;
            }
            // Case 11 shows the region name and flag, and a null PhoneDetails clears both.
            case 11: {
                PhoneDetails details = (PhoneDetails) value;
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.regionButton.setValue(details != null ? details.displayName() : null);
                entry.regionFlag.setValue(details != null ? details.flag : null);
                break;
            }
            // Case 12 sets the phone text and clears its error, so a new number removes an old
            // error.
            case 12: {
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.phoneField.setText((String) value);
                entry.phoneField.setError(null);
                break;
            }
            // Case 13 shows or hides the region button and the phone field together.
            case 13: {
                Boolean visible = (Boolean) value;
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.regionButton.visible.set(visible);
                entry.phoneField.visible.set(visible);
                break;
            }
            // Case 14 does for the emergency region what case 11 does for the main region.
            case 14: {
                PhoneDetails details = (PhoneDetails) value;
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.emergencyRegionButton.setValue(details != null ? details.displayName() : null);
                entry.emergencyRegionFlag.setValue(details != null ? details.flag : null);
                break;
            }
            case 15: {
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.emergencyPhoneField.setText((String) value);
                entry.emergencyPhoneField.setError(null);
                break;
            }
            // Case 16 shows or hides the emergency region button, phone field and hint together.
            case 16: {
                Boolean visible = (Boolean) value;
                ContactSettingsModel entry = (ContactSettingsModel) screenModel;
                entry.emergencyRegionButton.visible.set(visible);
                entry.emergencyPhoneField.visible.set(visible);
                entry.emergencyHint.visible.set(visible);
                break;
            }
            // Cases 17 to 20 set fixed error texts, and the phone and emergency phone fields share
            // the same phone number error.
            case 17:
                ((ContactSettingsModel) screenModel).nameField.setError(services.strings().nameError());
                break;
            case 18:
                ((ContactSettingsModel) screenModel).phoneField.setError(services.strings().phoneNumberError());
                break;
            case 19:
                ((ContactSettingsModel) screenModel).emailField.setError(services.strings().emailError());
                break;
            case 20:
                ((ContactSettingsModel) screenModel).emergencyPhoneField.setError(services.strings().phoneNumberError());
                break;
            // Case 21 shows a prompt dialog with a confirm button bound to DialogAction(25) and a
            // cancel button.
            case 21: {
                Strings strings = services.strings();
                DialogBuilder builder = new DialogBuilder(3);
                builder.title = strings.promptTitle();
                builder.message = strings.promptMessage();
                builder.addButton(new DialogAction(25), strings.promptConfirmLabel());
                builder.setCancelButton(new EventSupplier(18), strings.promptCancelLabel());
                DialogSpec dialog = builder.build();
                ((ContactSettingsModel) screenModel).dialogs.show(dialog);
                break;
            }
            // Case 22 builds an options dialog; the first label depends on active, and the extra
            // button is added only when active. For example, false gives two option buttons plus
            // cancel, and true gives three plus cancel. A null value throws NullPointerException
            // on unboxing.
            case 22: {
                boolean active = (Boolean) value;
                Strings strings = services.strings();
                DialogBuilder builder = new DialogBuilder(3);
                builder.addButton(new DialogAction(24), active ? strings.activeOptionLabel() : strings.inactiveOptionLabel());
                builder.addButton(new DialogAction(26), strings.secondOptionLabel());
                builder.setCancelButton(new EventSupplier(18), strings.cancelLabel());
                if (active) {
                    builder.addExtraButton(new DialogAction(27), strings.extraOptionLabel());
                }
                ((ContactSettingsModel) screenModel).dialogs.show(builder.build());
                break;
            }
            // Case 23 hands a chosen ImageSource to the picker.
            case 23: {
                //update the image picker
                ImagePicker picker = ((ContactSettingsModel) screenModel).imagePicker;
                ImageSource source = (ImageSource) value;
                ImageSourceObserver observer = picker.sourceObserver;
                //forward directly when an observer is registered
                if (observer != null) {
                    observer.onSourceSelected(source);
                    picker.pendingSource = null;
                    break;
                }
                //otherwise keep the selection until an observer registers
                picker.pendingSource = source;
                break;
            }
            // Case 24 reports denied access: ordinal 0 gets one message and every other source
            // gets the other, and the extra button uses the settings label from appInfo.
            case 24: {
                ImageSource source = (ImageSource) value;
                Strings strings = services.strings();
                String message = source.ordinal() != 0 ? strings.otherSourceDeniedMessage() : strings.sourceDeniedMessage();
                DialogBuilder builder = new DialogBuilder(3);
                builder.title = strings.accessDeniedTitle();
                builder.message = message;
                builder.addButton(new DialogAction(23), appInfo().settingsLabel());
                builder.setCancelButton(new EventSupplier(18), strings.cancelLabel());
                DialogSpec dialog = builder.build();
                ((ContactSettingsModel) screenModel).dialogs.show(dialog);
                break;
            }
            // Case 25 shows an authentication failure, with the title and message built by
            // AppUtils from the failure, the strings and appInfo.
            case 25: {
                AuthFailure failure = (AuthFailure) value;
                Strings strings = services.strings();
                DialogHost dialogs = ((ContactSettingsModel) screenModel).dialogs;
                EventSupplier dismiss = new EventSupplier(18);
                String label = strings.dismissLabel();
                ActionBinder binder = new ActionBinder(dismiss, new TransitionConfig(label, primary));
                Dispatcher.showMessage(AppUtils.titleFor(failure, strings, appInfo()), AppUtils.messageFor(failure, strings, appInfo()), binder, dialogs);
                break;
            }
            // Case 26 shows or hides the delete-account button.
            case 26: {
                Boolean visible = (Boolean) value;
                ((ContactSettingsModel) screenModel).deleteAccountButton.visible.set(visible);
                break;
            }
            // Case 27 shows progress with ProgressMessage selector 2 when true and hides it when
            // false; a null value throws NullPointerException when unboxed.
            case 27:
                //show progress while processing, hide it afterwards
                if ((Boolean) value) {
                    ProgressView progress = ((ContactSettingsModel) screenModel).progress;
                    Strings strings = services.strings();
                    progress.show(new ProgressMessage(strings, 2));
                    break;
                }
                ((ContactSettingsModel) screenModel).progress.hide();
                break;
            // Event ordinals with no case here are ignored.
            default:
                break;
        }
    }

    /**
     * Passes the presenter context to BasePresenter, which sets up the inherited model, services
     * and icons used above.
     */
    public ContactSettingsPresenter(PresenterContext context) {
        super(context);
    }

    /**
     * Alternative constructor that builds the presenter from a view container through
     * BasePresenter.
     */
    public ContactSettingsPresenter(view.ViewContainer container) {
        super(container);
    }
}
