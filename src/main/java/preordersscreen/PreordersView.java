package preordersscreen;

import addresses.AddressFormatter;

import app.ui.command.PreorderCommand;
import app.ui.command.PreorderFilter;
import app.ui.screen.ViewHost;

import core.BaseEvent;

import events.PreordersEvent;
import events.SettingsAction;

import java.util.Collection;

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
        if (layout.offlineSwitch.widget != null) {
            layout.offlineSwitch.widget.setOnClickListener(v -> emit(new PreordersEvent(SettingsAction.ENABLE_PREORDERS_WHEN_OFFLINE,
                    ((android.widget.Checkable) v).isChecked())));
        }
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
                layout.filter.setValue(payload);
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
