package floating;

import presentation.BindingView;

/**
 * The floating-button screen's view; ActivityFieldExtractor kinds 21 to 23 cast it to
 * DriverFloatingButtonActivity.
 */
public interface FloatingButtonHost extends BindingView {
}
