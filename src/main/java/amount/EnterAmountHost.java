package amount;

import presentation.BindingView;

/**
 * The enter-amount screen's view; ActivityFieldExtractor kinds 7 to 9 cast it to
 * DriverEnterAmountActivity.
 */
public interface EnterAmountHost extends BindingView {
}
