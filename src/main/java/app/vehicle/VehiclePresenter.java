/*
 * Runs the vehicle edit screen. createScreen builds the VehicleFormView and its input bindings,
 * and bindActions turns clicks, typed text and dialog results into one stream of VehicleEditAction
 * values. onEvent applies each incoming VehicleEvent to the form, picking a branch by the ordinal
 * of its kind. The editing flag is the only state kept between events: kind 0 sets it and kind 1
 * reads it. Field errors set by onEvent are cleared by the FieldChangeRunnable that bindActions
 * attaches to each validated input.
 */
package app.vehicle;

import driver.bubble.EventSupplier;

import model.VehicleData;

import state.StateData;

import sheets.ActionSheet;
import sheets.ActionSheetModel;

import app.urls.ActionStore;

import presenter.PickMode;

import app.task.ActionConsumer;

import Yf.k;
import io.reactivex.rxjava3.core.Observable;

import commands.VehicleEvent;
import commands.VehicleEventKind;
import app.ui.command.VehicleValidationError;

import app.ui2.ButtonStyle;
import app.ui2.TransitionConfig;

import app.orders2.ScreenInitializer;

import lookup.CarLookup;

import events.VehicleEditAction;

import binding.ButtonBinding;
import widgets.DialogHost;
import binding.OptionsBinding;
import binding.PhotoBinding;
import binding.PhoneNumberState;
import binding.PresenterBase;
import binding.SelectorBinding;
import binding.TextBinding2;

import codec.UrlCodec;

import actions.ActionListener;

import app.screen.factory.ScreenContext;

import presenters.ScreenPresenter;

import core.BaseEvent;
import screen.ScreenPresenterHost;

import services.AppServices;

import support.Support;

import text.TextChecks;

import transitions.ScreenTransition;

import util.Pair;

public final class VehiclePresenter extends ScreenPresenter {
   /**
    * Starts false, so a loading event that arrives before any kind 0 event leaves the form
    * read-only when loading ends.
    */
   public boolean editing;

   public VehiclePresenter(ScreenPresenterHost host, int flags) {
      super(host, flags);
   }

   @Override
   public final PresenterBase createScreen() {
      // The view leaves its inputs null, so each binding is assigned here before the form is
      // returned.
      VehicleFormView f = new VehicleFormView(this);
      f.makeSelector = new TextBinding2(f, factory -> ((VehicleFormWidgets) factory).makeSelector());
      f.photoEditor = new PhotoBinding(f, factory -> ((VehicleFormWidgets) factory).photoEditor());
      f.labelSelector = new SelectorBinding(f, factory -> ((VehicleFormWidgets) factory).labelSelector());
      f.modelField = f.createTextField(factory -> factory.modelField());
      f.colorField = f.createTextField(factory -> factory.colorField());
      // Accepts partial input while a year is being typed
      f.yearField = new PhoneNumberState(f, factory -> ((VehicleFormWidgets) factory).yearField(), "^($|0|([1-2][0-9]{0,3})|([1-9][0-9]{0,1}))$");
      f.plateField = f.createTextField(factory -> factory.plateField());
      f.labelField = f.createTextField(factory -> factory.labelField());
      // Empty, zero or up to two digits
      f.passengersField = new PhoneNumberState(f, factory -> ((VehicleFormWidgets) factory).passengersField(), "^($|0|([1-9][0-9]{0,1}))$");
      f.optionsField = new OptionsBinding(f, factory -> ((VehicleFormWidgets) factory).optionsField());
      return f;
   }

   @Override
   public final void onEvent(BaseEvent event) {
      VehicleEvent vehicleEvent = (VehicleEvent) event;
      // Branches are chosen by ordinal, so reordering the VehicleEventKind constants changes which
      // case runs; each case casts payload to the type it expects.
      int kind = ((VehicleEventKind) vehicleEvent.kind).ordinal();
      VehicleFormView form = (VehicleFormView) this.view;
      ScreenContext screenContext = this.screenContext;
      Object payload = vehicleEvent.payload;
      switch(kind) {
      case 0:
         this.editing = ((Boolean) payload).booleanValue();
         form.setEditable(this.editing);
         break;
      case 1: {
         boolean loading = ((Boolean) payload).booleanValue();
         // A true payload locks everything, and a false one restores the editing flag. For
         // example, loading false with editing true makes the form editable, while loading false
         // with editing false leaves it read-only.
         form.setEditable(!loading && this.editing);
         form.loadingIndicator.visibility.set((Boolean) payload);
         ButtonBinding exitButton = form.exitButton;
         // The exit button is both hidden and disabled while loading, so the form cannot be left
         // until loading ends.
         exitButton.setVisible(!loading);
         exitButton.setEnabled(!loading);
         break;
      }
      case 2: {
         ActionListener image = (ActionListener) payload;
         form.photoEditor.setImage(image);
         SelectorBinding labelSelector = form.labelSelector;
         String label;
         // A null image means there is no photo yet, so the label offers adding one instead of
         // changing it.
         if (image == null) {
            label = this.strings().addPhotoLabel();
         } else {
            label = this.strings().changePhotoLabel();
         }

         labelSelector.setText(label);
         break;
      }
      case 3:
         this.parent().ifPresent(new ActionConsumer(vehicleEvent, 10));
         break;
      case 4: {
         PickMode source = (PickMode) payload;
         AppServices services = screenContext.services();
         ActionSheet sheet = new ActionSheet(3);
         sheet.title = services.permissionTitle();
         String message;
         // Any mode other than CAMERA gets the gallery permission message. The sheet then offers
         // the settings action and a cancel entry.
         if (source == PickMode.CAMERA) {
            message = services.cameraPermissionMessage();
         } else {
            message = services.galleryPermissionMessage();
         }

         sheet.source = message;
         sheet.put(new k(10), this.commonStrings().settingsLabel());
         sheet.putSupplier(new EventSupplier(18), services.cancelLabel());
         ActionSheetModel model = sheet.build();
         form.dialogs.show(model);
         break;
      }
      case 5: {
         VehicleData vehicle = (VehicleData) payload;
         form.modelField.setText(vehicle.model);
         PhoneNumberState modelField = form.modelField;
         String text;
         // The example hint appears only while the model is blank; a model with text is shown
         // without a hint.
         if (TextChecks.isBlankValue(vehicle.model)) {
            text = "e.g. Toyota Prius";
         } else {
            text = null;
         }

         modelField.setHint(text);
         form.colorField.setText(vehicle.color);
         PhoneNumberState yearField = form.yearField;
         Integer year = vehicle.year;
         // A null year is passed on as null text rather than converted.
         if (year != null) {
            text = Integer.toString(year.intValue());
         } else {
            text = null;
         }

         yearField.setText(text);
         form.plateField.setText(vehicle.plate);
         PhoneNumberState passengersField = form.passengersField;
         Integer passengers = vehicle.passengers;
         // Zero or negative counts are treated like a missing one; for example, 0 gives null text
         // and 4 gives "4".
         if (passengers == null || passengers.intValue() <= 0) {
            text = null;
         } else {
            text = Integer.toString(vehicle.passengers.intValue());
         }

         passengersField.setText(text);
         form.optionsField.setOptions(vehicle.features);
         form.labelField.setText(vehicle.label);
         break;
      }
      case 6: {
         // The generic error dialog has no title and a single primary OK button built on
         // EventSupplier(18), the same supplier the cancel entries use.
         DialogHost dialogs = form.dialogs;
         EventSupplier supplier = new EventSupplier(18);
         String label = screenContext.services().okLabel();
         ScreenTransition transition = new ScreenTransition(supplier, new TransitionConfig(label, ButtonStyle.PRIMARY));
         Support.dispatch(null, this.strings().genericError(), transition, dialogs);
         break;
      }
      case 7: {
         boolean hasImage = ((Boolean) payload).booleanValue();
         AppServices services = screenContext.services();
         ActionSheet sheet = new ActionSheet(3);
         // Cancel, take photo and choose photo are always listed; remove photo is added only when
         // the payload says a photo exists.
         sheet.putSupplier(new EventSupplier(18), services.cancelLabel());
         sheet.put(new k(11), services.takePhotoLabel());
         sheet.put(new k(7), services.choosePhotoLabel());
         if (hasImage) {
            sheet.putOptional(new k(8), services.removePhotoLabel());
         }

         UrlCodec dialogs = form.dialogs;
         ActionSheetModel model = sheet.build();
         dialogs.show(model);
         break;
      }
      case 8:
         // Each validation error puts its message on one field and moves focus there. Ordinals 2
         // and 3 both target the year field with different messages, and any other ordinal does
         // nothing.
         switch(((VehicleValidationError) payload).ordinal()) {
         case 0:
            PhoneNumberState modelField = form.modelField;
            String modelError = this.strings().modelError();
            modelField.setError(modelError);
            form.modelField.focus();
            break;
         case 1:
            PhoneNumberState colorField = form.colorField;
            String colorError = this.strings().colorError();
            colorField.setError(colorError);
            form.colorField.focus();
            break;
         case 2:
            form.yearField.setError(this.strings().yearRequiredError());
            form.yearField.focus();
            break;
         case 3:
            form.yearField.setError(this.strings().yearInvalidError());
            form.yearField.focus();
            break;
         case 4:
            form.plateField.setError(this.strings().plateNumberError());
            form.plateField.focus();
            break;
         case 5:
            form.passengersField.setError(this.strings().passengerCountError());
            form.passengersField.focus();
            break;
         default:
            break;
         }
         break;
      case 9: {
         Pair range = (Pair) payload;
         // The two Short values of the pair are turned into text in order; for example, (1, 8)
         // passes "1" and then "8" to the range message.
         form.passengersField.setError(this.strings().passengerRangeError(Short.toString(((Short) range.first).shortValue()), Short.toString(((Short) range.second).shortValue())));
         form.passengersField.focus();
         break;
      }
      case 10: {
         DialogHost dialogs = form.dialogs;
         EventSupplier supplier = new EventSupplier(18);
         String label = screenContext.services().okLabel();
         ScreenTransition transition = new ScreenTransition(supplier, new TransitionConfig(label, ButtonStyle.PRIMARY));
         // Unlike case 6, this dialog has a title, and its message comes from CarLookup applied to
         // the state payload.
         Support.dispatch(screenContext.services().errorTitle(), CarLookup.lookup(screenContext.services(), (StateData) payload, null), transition, dialogs);
         break;
      }
      case 11: {
         UrlCodec dialogs = form.dialogs;
         // The save-failure sheet offers retry alongside cancel, with every label taken from the
         // current screen context's services.
         ActionSheet sheet = new ActionSheet(3);
         sheet.putSupplier(new EventSupplier(18), screenContext.services().cancelLabel());
         sheet.title = screenContext.services().errorTitle();
         sheet.source = screenContext.services().saveFailedMessage();
         sheet.put(new k(9), screenContext.services().retryLabel());
         dialogs.show(sheet.build());
         break;
      }
      case 12: {
         DialogHost dialogs = form.dialogs;
         EventSupplier supplier = new EventSupplier(18);
         String label = screenContext.services().okLabel();
         ScreenTransition transition = new ScreenTransition(supplier, new TransitionConfig(label, ButtonStyle.PRIMARY));
         // Same single OK button layout as the error dialogs, with a notice title and a notice
         // message.
         Support.dispatch(screenContext.services().noticeTitle(), screenContext.services().noticeMessage(), transition, dialogs);
         break;
      }
      default:
         break;
      }
   }

   @Override
   public final Observable bindActions() {
      ActionStore bindings = new ActionStore(this, new ScreenInitializer(21));
      VehicleFormView form = (VehicleFormView) this.view;
      bindings.bindClick(form.exitButton, VehicleEditAction.EXIT);
      bindings.bindClick(form.confirmButton, VehicleEditAction.CONFIRM);
      bindings.bindClick(form.photoEditor, VehicleEditAction.EDIT_IMAGE);
      // The photo editor and its label selector both emit EDIT_IMAGE, so either one leads to the
      // same handling.
      bindings.bindClick(form.labelSelector, VehicleEditAction.EDIT_IMAGE);
      // Inputs that onEvent can mark with a validation error get a FieldChangeRunnable to clear
      // it. Label and options never receive such an error, so they bind plain input.
      bindings.bindInputWithReset(form.modelField, VehicleEditAction.MODEL_CHANGED, new FieldChangeRunnable(this, 0));
      bindings.bindInputWithReset(form.colorField, VehicleEditAction.COLOR_CHANGED, new FieldChangeRunnable(this, 1));
      bindings.bindInputWithReset(form.yearField, VehicleEditAction.YEAR_CHANGED, new FieldChangeRunnable(this, 2));
      bindings.bindInputWithReset(form.plateField, VehicleEditAction.PLATE_NUMBER_CHANGED, new FieldChangeRunnable(this, 3));
      bindings.bindInput(form.labelField, VehicleEditAction.LABEL_CHANGED);
      bindings.bindInputWithReset(form.passengersField, VehicleEditAction.PASSENGER_NUMBER_CHANGED, new FieldChangeRunnable(this, 4));
      bindings.bindInput(form.optionsField, VehicleEditAction.OPTIONS_CHANGED);
      // Results from form.dialogs are bound into the same ActionStore, so they join the stream
      // that build returns.
      bindings.bindResults(form.dialogs.results);
      return bindings.build();
   }
}
