package documents;

import presentation.BindingView;

/**
 * The payout-documents screen's view; ViewFieldMapper kind 25 casts it to
 * DriverPayoutDocumentsActivity.
 */
public interface DocumentsHost extends BindingView {
}
