package app.orders2;

import app.ui.binding.BoundView;

/** The view a screen of this package builds (createView): a bound view of the screen's activity. */
public interface ScreenView extends BoundView {
}
