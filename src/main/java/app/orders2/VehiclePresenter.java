/*
 * Screen that edits the profile's vehicle: model, year, label, color, plate, passenger count,
 * feature options and image. Events change a working VehicleData built in the constructor. CONFIRM
 * checks it in a fixed order, encodes the image and saves a profile copy that holds it, or closes
 * when nothing changed. bindView must run before CONFIRM and createView, because it sets clock and
 * screen. disposables is cleared on destroy and restored on resume, and imageHolder is released
 * whenever it is replaced or the screen is destroyed.
 */
package app.orders2;

import app.di2.AppComponent;
import app.dispatch3.DisposableHolder;
import events.VehicleEditAction;
import events.VehicleEvent;
import app.platform.Icon;
import app.ui.binding.ScreenView;
import app.ui.command.VehicleCommand;
import app.ui.command.VehicleValidationError;
import app.ui2.TransitionType;
import app.util.ImageCodec;
import app.vehicle.VehicleFormView;
import app.vehicle.VehicleScreen;
import app.wiring.ImageSource;
import assets.IconSet;
import util.ClockSource;
import common.Strings;
import core.AppContext;
import input.FieldView;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import media.ActionListener;
import media.ImageRef;
import model.AppConfig;
import model.ProfileData;
import model.VehicleData;
import screen.Screen;
import presenter.PickMode;
import state.StateData;
import storage.EncodedImage;
import util.Pair;
import view.ScreenModel;
import core.BaseEvent;
import widget.LabelView;

public final class VehiclePresenter extends Screen {

    /**
     * Read from the app config. When true, CONFIRM will not continue while no image is set.
     */
    public final boolean requireImage;
    public ActionListener imageHolder;
    public final VehicleData vehicleData;
    public ClockSource clock;

    public final DisposableHolder disposables = new DisposableHolder(this);
    public VehicleScreen screen;

    public TransitionType layoutDirection;

    public VehiclePresenter(AppContext context, boolean ready) {
        super(context);
        stateFactory = new ScreenStateFactory(17);
        // Edits go to the object returned by copy(), and the profile receives it only at save time
        // through data.vehicle.
        VehicleData vehicleData = ((ProfileData) getContext().data).vehicle;

        VehicleData vehicle;
        if(vehicleData != null) {
            vehicle = vehicleData.copy();
        }
        else {
            // a new vehicle starts with an empty form
            vehicle = new VehicleData();
            vehicle.model = null;
            vehicle.color = null;
            vehicle.plate = null;
            vehicle.passengers = null;
            vehicle.year = null;
        }
        this.vehicleData = vehicle;
        // The image starts from the stored id, or is null when the vehicle has none.
        imageHolder = this.vehicleData.imageId != null ? EncodedImage.of(this.vehicleData.imageId) : null;
        requireImage = ((AppConfig) getContext().config).requireImage;

        // The edit mode, the vehicle values and the image are pushed to the view as soon as the
        // presenter is built.
        send(VehicleCommand.SET_EDIT_MODE, ready);
        send(VehicleCommand.SHOW_VEHICLE_INFO, this.vehicleData);
        send(VehicleCommand.SHOW_VEHICLE_IMAGE, imageHolder);
    }

    @Override
    public final void onEvent(final BaseEvent action) {
        final VehicleEditAction actionType = (VehicleEditAction) ((VehicleEvent) action).kind;
        final VehicleData vehicle = vehicleData;
        final Object value = action.payload;
        switch(actionType) {
            case MODEL_CHANGED            -> vehicle.model = Strings.nullIfBlank((String) value);
            case YEAR_CHANGED             -> {
                String text = (String) value;
                // Text that is not a number clears the year, and CONFIRM then reports YEAR_EMPTY.
                Integer parsed = Strings.isNumber(text) ? Integer.valueOf(text) : null;
                Integer year = null;
                if(parsed != null) {
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    // two-digit years fall into the current century, or the previous one if still ahead
                    if(parsed >= 0 && parsed < 100) {
                        if(parsed > currentYear % 100) {
                            // If the current year ends in 24, an input of 30 is above 24 and
                            // becomes the previous century plus 30, while an input of 7 becomes
                            // the current century plus 7. Values of 100 and above are kept as
                            // typed.
                            year = currentYear / 100 * 100 - 100 + parsed;
                        }
                        else {
                            year = currentYear / 100 * 100 + parsed;
                        }
                    }
                    else {
                        year = parsed;
                    }
                }
                vehicle.year = year;
            }
            case LABEL_CHANGED            -> vehicle.label = Strings.nullIfBlank((String) value);
            case COLOR_CHANGED            -> vehicle.color = Strings.nullIfBlank((String) value);
            case PLATE_NUMBER_CHANGED            -> vehicle.plate = Strings.nullIfBlank((String) value);
            // A non-numeric passenger count is stored as null and produces PASSENGER_NUMBER_EMPTY
            // on CONFIRM.
            case PASSENGER_NUMBER_CHANGED -> vehicle.passengers = Strings.isNumber((String) value) ? Integer.valueOf((String) value) : null;
            case CONFIRM -> {
                // The checks run in this order and stop at the first failure, so only one error is
                // shown at a time. The label and the features are not checked.
                if(requireImage && imageHolder == null) {
                    send(VehicleCommand.NOTIFY_IMAGE_REQUIRED);
                    return;
                }
                if(vehicle.model == null) {
                    send(VehicleCommand.SHOW_INPUT_ERROR, VehicleValidationError.MODEL_INVALID);
                    return;
                }
                if(vehicle.year == null) {
                    send(VehicleCommand.SHOW_INPUT_ERROR, VehicleValidationError.YEAR_EMPTY);
                    return;
                }
                // clock is set in bindView. Date.getYear counts from 1900, so the bounds below
                // allow years from fifty before the clock's current year up to one year after it.
                var calendarYear = new Date(clock.now()).getYear();
                if(vehicle.year > calendarYear + 1901 || vehicle.year < calendarYear + 1850) {
                    send(VehicleCommand.SHOW_INPUT_ERROR, VehicleValidationError.YEAR_INVALID);
                    return;
                }
                if(vehicle.passengers == null) {
                    send(VehicleCommand.SHOW_INPUT_ERROR, VehicleValidationError.PASSENGER_NUMBER_EMPTY);
                    return;
                }
                if(vehicle.passengers < 1 || vehicle.passengers > 50) {
                    // The limits 1 and 50 are sent with the error as a pair of shorts.
                    send(VehicleCommand.SHOW_PASSENGER_NUMBER_ERROR, new Pair((short) 1, (short) 50));
                    return;
                }
                if(vehicle.color == null) {
                    send(VehicleCommand.SHOW_INPUT_ERROR, VehicleValidationError.COLOR_INVALID);
                    return;
                }
                if(vehicle.plate == null) {
                    send(VehicleCommand.SHOW_INPUT_ERROR, VehicleValidationError.PLATE_NUMBER_INVALID);
                    return;
                }
                var data = (ProfileData) getContext().data;
                VehicleData provider = data.vehicle;
                try {
                    // If encoding fails, the view goes back to the profile's stored vehicle image,
                    // or to no image when the profile has no vehicle, and nothing is saved.
                    vehicle.imageId = ImageCodec.encode(imageHolder);
                }
                catch(IOException e) {
                    Log.error("Error on load data from car imageData.", e);
                    imageHolder = provider != null ? EncodedImage.of(data.vehicle.imageId) : null;
                    send(VehicleCommand.SHOW_VEHICLE_IMAGE, imageHolder);
                    send(VehicleCommand.SHOW_LOAD_IMAGE_ERROR);
                    return;
                }
                // toString equality with the stored vehicle means nothing changed, so the screen
                // closes as success without saving.
                if(provider != null && vehicle.toString().equals(provider.toString())) {
                    finish(true);
                    return;
                }
                // The profile is copied before the vehicle is set, so the context's profile object
                // keeps its old vehicle.
                data = data.copy();
                data.vehicle = vehicle;
                save(data, null, null);
            }
            case OBTAIN_IMAGE -> {
                var source = (PickMode) value;
                host.imagePicker().pick(
                    source.ordinal() == 0 ? ImageSource.CAMERA : ImageSource.GALLERY,
                    () -> send(VehicleCommand.OBTAIN_IMAGE, source), null,
                    () -> send(VehicleCommand.SHOW_PERMISSION_DECLINED, source));
            }
            // The permission dialog's "Open settings": the pick is dropped and the app's system page opens.
            case GOTO_APP_SETTINGS -> {
                host.pickRequest.cancel();
                com.lanviren.taxi.driver.DriverApp.getInstance().navigator.openAppSettings();
            }
            case EDIT_IMAGE  -> send(VehicleCommand.SHOW_EDIT_IMAGE_OPTIONS, imageHolder != null);
            case DELETE_IMAGE          -> {
                // The image is released before its reference is dropped, which matches what
                // setImage(null) does.
                if(imageHolder != null) imageHolder.release();
                imageHolder = null;
                send(VehicleCommand.SHOW_VEHICLE_IMAGE, imageHolder);
            }
            case OPTIONS_CHANGED -> {
                var features = (List) value;
                // A null list and an empty list are both stored as null.
                vehicle.features = features != null && features.size() != 0 ? features : null;
            }
            case EXIT               -> finish(false);
        }
    }

    @Override
    public final void bindView() {
        AppComponent component = (AppComponent) getContext().holder.component;
        ClockSource clockSource = component.getDisplayManager();
        F.n_2.c(clockSource);
        clock = clockSource;
        ScreenModel syncManager = component.getSyncManager();
        F.n_2.c(syncManager);
        VehicleScreen vehicleScreen = new VehicleScreen(syncManager, 0);
        strings.Strings strings = vehicleScreen.strings();
        VehicleFormView form = (VehicleFormView) vehicleScreen.view;
        LabelView backButton = form.backButton;
        IconSet icons = vehicleScreen.icons;
        backButton.bind(icons.get("ARROW_LEFT"));
        form.titleView.bind(strings.editTitle());
        form.captionView.bind(vehicleScreen.localizer.current().vehicleCaption());
        Icon placeholder = icons.get("VEHICLE_PLACEHOLDER");
        form.imagePanel.imageView.setPlaceholder(placeholder);
        FieldView modelField = form.modelField;
        modelField.setHint(strings.modelHint());
        modelField.setInputType(129);
        FieldView colorField = form.colorField;
        colorField.setHint(strings.colorHint());
        colorField.setInputType(129);
        FieldView yearField = form.yearField;
        yearField.setHint(strings.yearHint());
        yearField.setInputType(260);
        FieldView plateField = form.plateField;
        plateField.setHint(strings.plateHint());
        plateField.setInputType(385);
        FieldView labelField = form.labelField;
        labelField.setHint(strings.labelHint());
        labelField.setInputType(385);
        FieldView passengersField = form.passengersField;
        passengersField.setHint(strings.passengersHint());
        passengersField.setInputType(260);
        screen = vehicleScreen;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.clear();
        var holder = imageHolder;
        if(holder != null) holder.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        disposables.restore();
    }

    @Override
    public final void onAccountConnectionError() {
        send(VehicleCommand.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void onAccountError(final StateData error) {
        send(VehicleCommand.SHOW_UPDATE_ACCOUNT_ERROR, error);
    }

    @Override
    public final void setImage(final ImageRef image) {
        if(imageHolder != null) imageHolder.release();
        send(VehicleCommand.SHOW_VEHICLE_IMAGE, imageHolder = image);
    }

    @Override
    public final void setProgress(final boolean visible) {
        super.setProgress(visible);
        // Progress goes both to the base screen and to the view as SHOW_PROGRESS.
        send(VehicleCommand.SHOW_PROGRESS, visible);
    }

    @Override
    public final ScreenView createView(final ScreenModel model) {
        // screen is set in bindView, so this returns null until bindView has run.
        return screen;
    }

    @Override
    public final TransitionType getLayoutDirection() {
        return layoutDirection == null ? defaultDirection : layoutDirection;
    }
}
