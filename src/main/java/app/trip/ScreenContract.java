package app.trip;

import app.ui.binding.BindingContract;

/**
 * Declares no members of its own; everything comes from BindingContract.
 */
public interface ScreenContract extends BindingContract {
}
