package app.vehicle;

import ui.BindingView;

import binding.OptionsBinding;
import binding.PhoneNumberState;
import binding.PhotoBinding;
import binding.PresenterHost;
import binding.SelectorBinding;
import binding.TextBinding2;

/**
 * Form for one vehicle. The presenter assigns every field after construction, so they stay null
 * until createView finishes.
 */
public final class VehicleFormView extends BindingView {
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

   public VehicleFormView(PresenterHost host) {
      super(host);
   }

   /**
    * Switches all inputs and the confirm button together. makeSelector is not touched and keeps
    * its state in both modes.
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
