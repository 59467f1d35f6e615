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

import lists.JobList;

import widgets.ViewProperty;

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

    /** The parts app.orders2.PreordersViewModel fills when it builds the view, each on the widget of its name where the layout has one. */
    public final ViewProperty backButton;
    public final ViewProperty title;
    public final ViewProperty subtitle;
    public final ViewProperty historyIcon;
    public final ViewProperty historyLabel;
    public final ViewProperty historyButton;

    /** The list's row binders (PreordersViewModel sets them) and its adapter (OrderRows on the list). */
    public final JobList jobList = new JobList();

    public OrdersScreen(PresenterHost presenter) {
        super(presenter);
        android.app.Activity activity = (android.app.Activity) presenter.hostView();
        backButton = new ViewProperty(activity, "scheduled_jobs_back");
        title = new ViewProperty(activity, "scheduled_jobs_header");
        subtitle = new ViewProperty(activity, "subtitle");
        historyIcon = new ViewProperty(activity, "historyIcon");
        historyLabel = new ViewProperty(activity, "historyLabel");
        historyButton = new ViewProperty(activity, "historyButton");
        android.view.View list = activity.findViewById(R.id.scheduled_jobs_list);
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
            OrderRows adapter = new OrderRows(this);
            jobList.adapter = adapter;
            rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
            rows.setAdapter(adapter);
        }
    }

    /** A toggle of this state whose widget the selector picks. */
    public ToggleBinding createToggle(java.util.function.Function selector) {
        return new ToggleBinding(this, selector);
    }
}
