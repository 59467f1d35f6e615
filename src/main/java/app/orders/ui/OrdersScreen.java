package app.orders.ui;

import binding.PresenterBase;
import bindings.ListBinding;
import binding.PresenterHost;
import bindings.SwitchBinding;
import bindings.TextBinding;
import bindings.TextBinding2;
import bindings.ToggleBinding;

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
