package preorder;

import presentation.BindingView;

/**
 * The assigned pre-order screen's view; ActivityFieldExtractor's default kind casts it to
 * DriverAssignedPreorderActivity.
 */
public interface AssignedPreorderHost extends BindingView {
}
