/*
 * One reset action per vehicle form input. VehiclePresenter.bindActions passes an instance with an
 * index from 0 to 4 to each bindInputWithReset call, and the presenter's view must be a
 * VehicleFormView whenever run is called.
 */
package app.vehicle;

// Clears the error shown on the form field selected by the index.
public final class FieldChangeRunnable implements Runnable {
   public final int which;
   public final VehiclePresenter presenter;

   public FieldChangeRunnable(VehiclePresenter presenter, int which) {
      this.which = which;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      // Indices follow bindActions: 0 model, 1 colour, 2 year, 3 plate; 4 and any other value
      // reach the passengers field.
      switch(this.which) {
      case 0:
         ((VehicleFormView) this.presenter.view).modelField.setError(null);
         return;
      case 1:
         ((VehicleFormView) this.presenter.view).colorField.setError(null);
         return;
      case 2:
         ((VehicleFormView) this.presenter.view).yearField.setError(null);
         return;
      case 3:
         ((VehicleFormView) this.presenter.view).plateField.setError(null);
         return;
      default:
         ((VehicleFormView) this.presenter.view).passengersField.setError(null);
      }
   }
}
