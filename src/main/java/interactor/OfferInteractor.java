package interactor;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * What the server says about the driver's offers, for app.model.holder.OfferResponder to put into
 * the offer registry: {@code actions} carries each offer's new snapshot
 * ({@code app.protocol.OfferSnapshot}), {@code messages} each new price quote of an offer (an
 * {@code app.util.KeyedValue} of the order id and its {@code ordermodel.PriceInfo}),
 * {@code removals} the order id of each offer taken away (another driver won it), and
 * {@code replies} the server's reply to each of the driver's answers ({@code messages.OfferReply}).
 * The driver's session feeds it as the messages arrive.
 */
public final class OfferInteractor {
    public final PublishSubject actions = PublishSubject.create();
    public final PublishSubject messages = PublishSubject.create();
    public final PublishSubject removals = PublishSubject.create();
    public final PublishSubject replies = PublishSubject.create();
}
