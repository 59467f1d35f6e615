package interactor;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The driver's requests about offers as they are made, for RequestRouter to hand to the
 * offers.RequestHandler: firstRequests puts a request ({@code app.util.KeyedValue} of offer key and
 * what is asked), secondRequests changes one already made, thirdRequests withdraws the one of an
 * offer key ({@code model.Money}), fourthRequests asks for the priced request of an offer key.
 */
public final class RequestInteractor {
    public final PublishSubject firstRequests = PublishSubject.create();
    public final PublishSubject secondRequests = PublishSubject.create();
    public final PublishSubject thirdRequests = PublishSubject.create();
    public final PublishSubject fourthRequests = PublishSubject.create();
}
