/*
 * Binds each vehicle form widget through a selector lambda that casts the widget set to
 * VehicleFormWidgets. The header, loading indicator, exit and confirm buttons and dialogs are
 * created with the instance. The selector, photo and input fields stay null until
 * VehiclePresenter.createScreen assigns them, so setEditable must not run before that.
 */
package app.vehicle;

import ui.BindingView;

import binding.OptionsBinding;
import binding.PhoneNumberState;
import binding.PhotoBinding;
import binding.PresenterHost;
import binding.SelectorBinding;
import binding.TextBinding2;

public final class VehicleFormView extends BindingView {
   /**
    * Assigned by VehiclePresenter.createScreen; the year and passengers fields get input patterns,
    * the other text fields do not.
    */
   public TextBinding2 makeSelector;
   public PhotoBinding photoEditor;
   public SelectorBinding labelSelector;
   public PhoneNumberState modelField;
   public PhoneNumberState colorField;
   public PhoneNumberState yearField;
   public PhoneNumberState plateField;
   public PhoneNumberState labelField;
   public PhoneNumberState passengersField;
   public OptionsBinding optionsField;

   /** The header of the form (VehicleScreen, app.orders2.VehiclePresenter): back button, title, caption and photo. */
   public final widget.LabelView backButton = new widget.LabelView(this, view -> ((VehicleFormWidgets) view).backButton());
   public final widget.LabelView titleView = new widget.LabelView(this, view -> ((VehicleFormWidgets) view).title());
   public final widget.LabelView captionView = new widget.LabelView(this, view -> ((VehicleFormWidgets) view).caption());
   public final profile.ImagePanel imagePanel = new profile.ImagePanel(new profile.ImageViewBinding(this, view -> ((VehicleFormWidgets) view).image()));

   /** The progress shown while the vehicle loads or saves, the button that leaves the form, and the form's dialogs. */
   public final binding.ViewBinding loadingIndicator = new binding.ViewBinding(this, view -> ((VehicleFormWidgets) view).loadingIndicator());
   public final binding.ButtonBinding exitButton = new binding.ButtonBinding(this, view -> ((VehicleFormWidgets) view).exitButton());
   public final codec.UrlCodec dialogs = new codec.UrlCodec(this);

   public VehicleFormView(PresenterHost host) {
      super(host);
      // confirmButton is not declared in this class; it is inherited and set only after the
      // superclass constructor has run.
      this.confirmButton = new binding.ButtonBinding(this, view -> ((VehicleFormWidgets) view).confirmButton());
   }

   /** A text field of the form whose widget the selector picks from the activity showing the form. */
   public final PhoneNumberState createTextField(java.util.function.Function<VehicleFormWidgets, Object> selector) {
      // Builds a field without an input pattern, unlike the year and passengers fields made in
      // createScreen.
      return new PhoneNumberState(this, selector);
   }

   /**
    * The confirm button is hidden rather than disabled, while the photo, the label selector and
    * every input toggle together. The make selector, the header and the exit button are left
    * alone.
    */
   public final void setEditable(boolean editable) {
      confirmButton.setVisible(editable);
      this.photoEditor.setEnabled(editable);
      this.labelSelector.setEnabled(editable);
      this.modelField.setEnabled(editable);
      this.colorField.setEnabled(editable);
      this.yearField.setEnabled(editable);
      this.plateField.setEnabled(editable);
      this.labelField.setEnabled(editable);
      this.passengersField.setEnabled(editable);
      this.optionsField.setEnabled(editable);
   }
}
