package presenters;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import model.Money;

/** Opens orders by reference: each open() is passed on to the observers of openRequests(). */
public final class OrderPresenter {
    private final PublishSubject<Money> openRequests = PublishSubject.create();
    public Money lastOpened;

    public void open(Money reference) {
        lastOpened = reference;
        openRequests.onNext(reference);
    }

    public Observable<Money> openRequests() {
        return openRequests;
    }
}
