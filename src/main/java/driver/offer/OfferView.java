package driver.offer;

import events.EstimationAction;
import events.EstimationEvent;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.BoundView;
import app.ui.command.WorkingStateCommand;

import binding.ViewBinder;

import com.lanviren.taxi.driver.R;

import core.BaseEvent;

import events.LogoutEvent;
import events.CompactEvent;
import events.OfferAction;
import events.OfferDisposedAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import orders.Offer;

/**
 * An offer page's view in its activity: the offer's price and pickup, and its answers (accept,
 * see later, dismiss) as the offer presenters read them (OfferDisposedAction.CUSTOM carrying the
 * OfferAction, or the EstimationAction on an incoming offer's page). The presenter's commands go to its view binder; while the offer is being answered
 * (SET_WORKING) the answers are disabled; PLAY_SOUND / STOP_SOUND start and stop the offer's alert (SoundManager); an
 * answer that failed (NOTIFY_STATUS_UPDATE_FAILED) is told in an alert.
 */
public final class OfferView implements BoundView {
    private final PublishSubject<BaseEvent> events = PublishSubject.create();
    private final ViewBinder binder;
    private final View[] answers;
    private final Offer offer;
    private final app.platform.SoundManager sound;

    public OfferView(Activity activity, Offer offer, ViewBinder binder) {
        this(activity, offer, binder, false);
    }

    /** incoming: the page of an incoming (instant) offer, IncomingOfferPresenter. */
    public OfferView(Activity activity, Offer offer, ViewBinder binder, boolean incoming) {
        this.binder = binder;
        this.offer = offer;
        this.sound = app.platform.SoundManager.getInstance((com.lanviren.taxi.driver.DriverApp) activity.getApplication());
        ordermodel.PriceInfo price = offer.priceInfo;
        ((TextView) activity.findViewById(R.id.offer_price)).setText(price != null ? new app.numberformat.MoneyFormatter().format(price.price) : "");
        geo.PickupInfo pickup = offer.getPickupInfo();
        ((TextView) activity.findViewById(R.id.offer_pickup)).setText(pickup != null ? pickup.location.latitude + ", " + pickup.location.longitude : "");
        this.activity = activity;
        answers = new View[]{activity.findViewById(R.id.offer_accept), activity.findViewById(R.id.offer_see_later), activity.findViewById(R.id.offer_dismiss),
                activity.findViewById(R.id.offer_bid), activity.findViewById(R.id.offer_eta)};
        // An incoming offer may also be bid on, or answered with the driver's arrival time (the time dialog, SHOW_SELECT_TIME_DIALOG).
        answers[3].setVisibility(incoming ? View.VISIBLE : View.GONE);
        answers[4].setVisibility(incoming ? View.VISIBLE : View.GONE);
        answers[3].setOnClickListener(v -> estimate(EstimationAction.BID_OFFER, null));
        answers[4].setOnClickListener(v -> estimate(EstimationAction.OPEN_CUSTOM_ESTIMATION_PAGE, null));
        OfferAction[] actions = {OfferAction.ACCEPT_OFFER, OfferAction.REJECT_OFFER, OfferAction.SEE_LATER};
        for (int i = 0; i < actions.length; i++) {
            OfferAction action = actions[i];
            // The incoming offer's presenter reads its answers as EstimationEvents: accept, or reject (see later and dismiss).
            EstimationAction estimation = i == 0 ? EstimationAction.ACCEPT_OFFER : EstimationAction.REJECT_OFFER;
            answers[i].setOnClickListener(v -> events.onNext(new LogoutEvent(OfferDisposedAction.CUSTOM,
                    incoming ? new EstimationEvent(estimation, null) : new CompactEvent(action, null))));
        }
    }

    /** An incoming offer's answer (IncomingOfferPresenter reads EstimationEvents). */
    private void estimate(EstimationAction action, Object payload) {
        events.onNext(new LogoutEvent(OfferDisposedAction.CUSTOM, new EstimationEvent(action, payload)));
    }

    /** The arrival times the driver may answer with (in ms, as the ETA is sent), or the set-time page to type one in (EventSupplier 17). */
    private void showTimeDialog() {
        String[] items = new String[ETA_MINUTES.length + 1];
        for (int i = 0; i < ETA_MINUTES.length; i++) {
            items[i] = activity.getString(R.string.offer_eta_minutes, ETA_MINUTES[i]);
        }
        items[ETA_MINUTES.length] = activity.getString(R.string.offer_eta_manually);
        new android.app.AlertDialog.Builder(activity).setTitle(R.string.offer_eta).setItems(items, (dialog, which) -> {
            if (which < ETA_MINUTES.length) {
                estimate(EstimationAction.SET_CUSTOM_ESTIMATION, 60_000L * ETA_MINUTES[which]);
            } else {
                events.onNext((BaseEvent) new driver.bubble.EventSupplier(17).get());
            }
        }).show();
    }

    private static final int[] ETA_MINUTES = {3, 5, 10, 15};
    private final Activity activity;

    @Override
    public Observable<BaseEvent> bind() {
        return events;
    }

    @Override
    public void reduce(BaseEvent command) {
        binder.apply(command);
        if (command.type == WorkingStateCommand.SET_WORKING) {
            for (View answer : answers) {
                answer.setEnabled(!Boolean.TRUE.equals(command.payload));
            }
        } else if (command.type == WorkingStateCommand.CUSTOM && command.payload instanceof BaseEvent
                && ((BaseEvent) command.payload).type == app.ui.command.TimeEstimationCommand.SHOW_SELECT_TIME_DIALOG) {
            showTimeDialog();
        } else if (command.type == WorkingStateCommand.PLAY_SOUND) {
            sound.play(offer.isInstant() ? app.wiring.SessionEvent.INSTANT_BOOKING : app.wiring.SessionEvent.PRE_BOOKING);
        } else if (command.type == WorkingStateCommand.STOP_SOUND) {
            sound.stop();
        } else if (command.type == WorkingStateCommand.NOTIFY_STATUS_UPDATE_FAILED) {
            // The answer failed (the backend refused it: the offer is no longer open to the driver).
            new android.app.AlertDialog.Builder(activity).setMessage(R.string.offer_accept_failed).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
