/*
 * Interface adding nothing to BindingView; FieldSelector kinds 7 to 10 cast it to
 * DriverRegistrationCompletedActivity.
 */
package app.driver;

import presentation.BindingView;

public interface DriverComponent extends BindingView {
}
