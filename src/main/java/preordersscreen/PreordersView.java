package preordersscreen;

import addresses.AddressFormatter;

import app.ui.command.PreorderCommand;
import app.ui.command.PreorderFilter;
import app.ui.screen.ViewHost;

import core.BaseEvent;

import events.PreordersEvent;
import events.SettingsAction;

import java.util.Collection;

import jobs.Job;
import jobs.JobType;

import view.ScreenView;

/**
 * The pre-orders view (app.orders2.PreordersViewModel): the list of orders or offers, the filter
 * with their counts, the offline switch and the notices.
 */
public final class PreordersView extends ScreenView {
    /** Formats the addresses of the rows; the presenter sets it. */
    public AddressFormatter addressFormatter;

    public PreordersView(ViewHost host, int kind) {
        super(host, kind);
        this.layout = new PreordersLayout(this);
        PreordersLayout layout = (PreordersLayout) this.layout;
        // Back leaves the page; the filter switches between orders and offers; the switch takes pre-orders while offline.
        if (layout.backButton.widget != null) {
            layout.backButton.widget.setOnClickListener(v -> emit(new PreordersEvent(SettingsAction.EXIT, null)));
        }
        if (layout.filter.widget != null) {
            layout.filter.widget.setOnClickListener(v -> emit(new PreordersEvent(SettingsAction.SET_FILTER, layout.filter.value != null
                    && ((PreorderFilter) layout.filter.value).selected == JobType.ORDER ? JobType.OFFER : JobType.ORDER)));
        }
        // One row a job, where the activity has the list: its pickup; a tap asks for the job's details.
        android.view.View list = property("scheduled_jobs_list").widget;
        if (list != null) {
            recycler.RecyclerWidget rows = new recycler.RecyclerWidget(host.activity, list.getId(),
                    new helper.ListHelper(com.lanviren.taxi.driver.R.layout.i_warranty_text_view, 1, app.driver.ui.ItemHolderConstructor.INSTANCE), false, null, 0);
            rows.adapter.binder = (job, holder) -> {
                ((app.driver.ui.ItemTwoViewHolder) holder).getFirstView().setTextValue(pickup((Job) job));
                holder.a.setOnClickListener(v -> ((PreordersListListener) layout.jobList.primaryListener).onJobClicked((Job) job));
            };
            layout.jobList.adapter = (adapters.ListAdapter) () -> rows.update(new java.util.ArrayList(layout.jobList.items));
        }
        if (layout.offlineSwitch.widget != null) {
            layout.offlineSwitch.widget.setOnClickListener(v -> emit(new PreordersEvent(SettingsAction.ENABLE_PREORDERS_WHEN_OFFLINE,
                    ((android.widget.Checkable) v).isChecked())));
        }
    }

    /** An order's address, or an offer's first stop (the pickup). */
    private String pickup(Job job) {
        if (job instanceof orders.Order) {
            return addressFormatter.format(((orders.Order) job).address()).text();
        }
        java.util.List stops = ((orders.Offer) job).getStops();
        app.model.Location first = stops == null || stops.isEmpty() ? null : (app.model.Location) stops.get(0);
        return first == null ? "" : first.latitude + ", " + first.longitude;
    }

    @Override
    protected void apply(BaseEvent command) {
        PreordersLayout layout = (PreordersLayout) this.layout;
        PreorderCommand type = (PreorderCommand) command.type;
        Object payload = command.payload;
        switch (type) {
            case SHOW_PROGRESS:
                layout.progress.setVisible(Boolean.TRUE.equals(payload));
                break;
            case ENABLE_PREORDERS_WHEN_OFFLINE:
                layout.offlineSwitch.setValue(payload);
                break;
            case SET_FILTER:
                // The button reads the selected type's title and count; the property keeps the filter.
                layout.filter.setValue(layout.filter.widget == null ? payload : ((PreorderFilter) payload).label(new app.orders.ui.OrdersTexts(host.activity)));
                layout.filter.value = payload;
                break;
            case SHOW_JOBS:
                layout.jobList.setItems((Collection) payload);
                break;
            default:
                // REQUEST_ADD_CREDIT and the notices.
                layout.notice.setValue(type);
                break;
        }
    }
}
