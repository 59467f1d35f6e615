package app.identity;

import presentation.BindingView;

/**
 * The identity-code screen's view; StateSelector kinds 21 to 26 cast it to IdentityCodeActivity.
 */
public interface IdentityCodeView extends BindingView {
}
