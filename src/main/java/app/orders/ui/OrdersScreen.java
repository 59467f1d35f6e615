package app.orders.ui;

import binding.PresenterBase;
import binding.ListBinding;
import binding.PresenterHost;
import binding.SwitchBinding;
import binding.TextBinding;
import binding.TextBinding2;
import binding.ToggleBinding;
import binding.ViewBinding;

import bindings.LoadAction;

import com.lanviren.taxi.driver.R;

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

    /** The back button; a click sends EXIT. */
    public final ViewBinding exitAction = new ViewBinding(this,
            host -> ((android.app.Activity) host).findViewById(R.id.scheduled_jobs_back));

    /** The sheets, notices and progress of the screen; the chosen options' events come out of its stream. */
    public final LoadAction loadStream = new LoadAction(this);

    /** The same dialog host as loadStream; OrdersPresenter shows the save progress through it. */
    public final LoadAction eventBus = loadStream;

    public OrdersScreen(PresenterHost presenter) {
        super(presenter);
    }

    /** A toggle of this state whose widget the selector picks. */
    public ToggleBinding createToggle(java.util.function.Function selector) {
        return new ToggleBinding(this, selector);
    }
}
