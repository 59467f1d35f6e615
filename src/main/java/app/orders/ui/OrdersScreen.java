package app.orders.ui;

import binding.PresenterBase;
import binding.ListBinding;
import binding.PresenterHost;
import binding.SwitchBinding;
import binding.TextBinding;
import binding.TextBinding2;
import binding.ToggleBinding;

/**
 * Binding fields stay null until OrdersPresenter.createPresenter assigns them after construction.
 */
public final class OrdersScreen extends PresenterBase {

    public TextBinding2 ordersPanel;
    public TextBinding2 offersPanel;

    public ToggleBinding sortToggle;
    public SwitchBinding searchFilter;

    public TextBinding emptyView;
    public TextBinding2 footerPanel;

    public ListBinding jobDetailsPanel;

    public OrdersScreen(PresenterHost presenter) {
        super(presenter);
    }
}
