package preordersscreen;

import events.PreordersEvent;
import events.SettingsAction;

import jobs.Job;

import orders.Offer;

/** Turns what the driver does on a row of the pre-orders list into the view's events. */
public final class PreordersListListener {
    public final PreordersView view;

    public PreordersListListener(PreordersView view) {
        this.view = view;
    }

    public void onJobClicked(Job job) {
        view.emit(new PreordersEvent(SettingsAction.SHOW_JOB_DETAILS, job));
    }

    public void onAcceptOffer(Offer offer) {
        view.emit(new PreordersEvent(SettingsAction.ACCEPT_OFFER, offer));
    }

    public void onRejectOffer(Offer offer) {
        view.emit(new PreordersEvent(SettingsAction.REJECT_OFFER, offer));
    }

    public void onAddCredit() {
        view.emit(new PreordersEvent(SettingsAction.ADD_CREDIT, null));
    }

    public void onAddToCalendar() {
        view.emit(new PreordersEvent(SettingsAction.ADD_TO_CALENDAR, null));
    }
}
