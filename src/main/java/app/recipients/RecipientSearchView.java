package app.recipients;

import presentation.BindingView;

/**
 * The recipient-search screen's view; StateSelector kinds 13 to 18 cast it to
 * DriverRecipientSearchActivity.
 */
public interface RecipientSearchView extends BindingView {
}
