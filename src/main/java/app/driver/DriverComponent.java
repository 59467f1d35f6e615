package app.driver;

import app.ui.binding.BindableView;

/**
 * View side that FieldSelector kinds 7 to 10 cast to DriverRegistrationCompletedActivity.
 */
public interface DriverComponent extends BindableView {
}
