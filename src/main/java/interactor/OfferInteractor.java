package interactor;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * What the server says about the driver's offers, for app.model.holder.OfferResponder to put into
 * the offer registry: {@code actions} carries each offer's new snapshot
 * ({@code app.protocol.OfferSnapshot}), {@code messages} each new price quote of an offer (an
 * {@code app.util.KeyedValue} of the order id and its {@code ordermodel.PriceInfo}).
 */
public final class OfferInteractor {
    public final PublishSubject actions = PublishSubject.create();
    public final PublishSubject messages = PublishSubject.create();
}
