package preordersscreen;

import lists.JobList;

import view.ScreenView;

import widgets.ViewProperty;

/** The parts of the pre-orders view, each on the widget of its name in activity_driver_scheduled_jobs. */
public final class PreordersLayout {
    public final ViewProperty backButton;
    public final ViewProperty title;
    public final ViewProperty subtitle;
    public final ViewProperty historyIcon;
    public final ViewProperty historyLabel;
    public final ViewProperty historyButton;
    public final ViewProperty progress;
    public final ViewProperty offlineSwitch;
    public final ViewProperty filter;
    /** The notice shown last (a PreorderCommand of the notices), or null. */
    public final ViewProperty notice;
    public final JobList jobList = new JobList();

    public PreordersLayout(ScreenView view) {
        backButton = view.property("scheduled_jobs_back");
        title = view.property("scheduled_jobs_header");
        subtitle = view.property("subtitle");
        historyIcon = view.property("historyIcon");
        historyLabel = view.property("historyLabel");
        historyButton = view.property("historyButton");
        progress = view.property("progress");
        progress.setVisible(false);
        offlineSwitch = view.property("scheduled_jobs_offline_switch");
        filter = view.property("scheduled_jobs_filter");
        notice = view.property("notice");
    }
}
